/*
 * Registers every statically bundled UTS module from one static call, in a fixed sequence.
 * registerAll goes through the module registrars twice: first it asks each one for its components,
 * then it asks the same registrars for their methods. As a result, every component registration in
 * the list finishes before the first method registration begins. The class keeps no state of its
 * own, and all effects live in the module singletons it calls. Nothing here records whether
 * registration has already run, so the caller alone decides how often registerAll is invoked.
 */
package io.dcloud.uts.generated;

/**
 * 静态组件和方法注册入口。
 */
public final class StaticUTSAutoRegister {

    /**
     * The private constructor, together with the final modifier on the class, stops outside code
     * from instantiating or subclassing it. registerAll is reached only as a static call, and
     * nothing in the class creates an instance.
     */
    private StaticUTSAutoRegister() {
    }

    /**
     * Runs two passes over the same forty-eight registrars: the first calls registerComponents on
     * each, the second calls registerMethods. The calls are plain sequential statements with no
     * try/catch, so an exception from any call propagates straight to the caller and every later
     * call is skipped. For example, a failure in the third component call leaves the remaining
     * forty-five component calls and all forty-eight method calls unrun. There is no lock and no
     * completed flag, so a concurrent or repeated call runs the whole sequence again from the top.
     */
    public static void registerAll() {
        // Each module is reached through its INSTANCE singleton, so no registrar object is created
        // here. Modules run strictly in the order listed; moving a line changes when that module
        // registers relative to the others within the pass.
        // Static Components Auto Register
        io.dcloud.uts.generated.module.IoDcloudUniGetlocationAutoRegister.INSTANCE.registerComponents();
        // Reading the static INSTANCE field is the first reference to each registrar class in this
        // method. If a class was not initialized earlier, Java initializes it at this point,
        // during the components pass, so its static initializer runs before its registerComponents
        // body does.
        io.dcloud.uts.generated.module.IoDcloudUtsImageAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsPromptAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniActionSheetAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniArrayBufferToBase64AutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniBase64ToArrayBufferAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniChooseLocationAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniClipboardAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniConvert2AbsFullPathAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniCrashAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniDialogPageAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniEventAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniExitAutoRegister.INSTANCE.registerComponents();
        // Position in the list is the only thing that sets the sequence. This registrar is
        // fourteenth in the components pass and fourteenth again in the methods pass, running
        // after Exit and before Form both times.
        io.dcloud.uts.generated.module.IoDcloudUtsUniFileSystemManagerAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniFormAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniGetAccessibilityInfoAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniGetAppAuthorizeSettingAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniGetAppBaseInfoAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniGetDeviceInfoAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniGetProviderAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniGetSystemInfoAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniGetSystemSettingAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniKeyboardAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniLoadingAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniMakePhoneCallAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniModalAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniNetworkAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniOpenAppAuthorizeSettingAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniOpenDocumentAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniPaymentAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniPreviewImageAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniPrivacyAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniPullDownRefreshAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniRpx2pxAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniScreenBrightnessAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniShareWithSystemAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniShowLoadingAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniStorageAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniThemeAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniUasmAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.IoDcloudUtsUniVideoAutoRegister.INSTANCE.registerComponents();
        // From here to the end of the first pass, the registrars carry the UtsSdkModules prefix
        // instead of IoDcloud. They are called the same way, through INSTANCE.registerComponents,
        // and they come after every IoDcloud entry in the order.
        io.dcloud.uts.generated.module.UtsSdkModulesUniMapTencentAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.UtsSdkModulesUniPushAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.UtsSdkModulesUniWebViewAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.UtsSdkModulesUtsOpenSchemaAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.UtsSdkModulesYinongInvoiceFilesAutoRegister.INSTANCE.registerComponents();
        io.dcloud.uts.generated.module.UtsSdkModulesYinongNotificationPermissionAutoRegister.INSTANCE.registerComponents();
        // This is the last component call. Once it returns, every registrar in the list has
        // finished registerComponents, so any registerMethods body below runs only after all
        // forty-eight registerComponents bodies have returned.
        io.dcloud.uts.generated.module.UtsSdkModulesYinongWindowInsetsAutoRegister.INSTANCE.registerComponents();
        // This second list must name the same modules, in the same order, as the first. A module
        // that appears in only one list gets only its components or only its methods registered.
        // Static Methods Auto Register
        io.dcloud.uts.generated.module.IoDcloudUniGetlocationAutoRegister.INSTANCE.registerMethods();
        // The method pass follows the identical sequence. If the first pass completed, every
        // registrar class was already initialized there, so these lines only invoke
        // registerMethods and trigger no further class initialization.
        io.dcloud.uts.generated.module.IoDcloudUtsImageAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsPromptAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniActionSheetAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniArrayBufferToBase64AutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniBase64ToArrayBufferAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniChooseLocationAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniClipboardAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniConvert2AbsFullPathAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniCrashAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniDialogPageAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniEventAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniExitAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniFileSystemManagerAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniFormAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniGetAccessibilityInfoAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniGetAppAuthorizeSettingAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniGetAppBaseInfoAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniGetDeviceInfoAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniGetProviderAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniGetSystemInfoAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniGetSystemSettingAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniKeyboardAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniLoadingAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniMakePhoneCallAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniModalAutoRegister.INSTANCE.registerMethods();
        // As in the first pass, a registrar's place here fixes which method registrations have
        // already run when it is called. This one is the twenty-seventh call of the method pass,
        // following the twenty-six listed above it.
        io.dcloud.uts.generated.module.IoDcloudUtsUniNetworkAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniOpenAppAuthorizeSettingAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniOpenDocumentAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniPaymentAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniPreviewImageAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniPrivacyAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniPullDownRefreshAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniRpx2pxAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniScreenBrightnessAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniShareWithSystemAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniShowLoadingAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniStorageAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniThemeAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniUasmAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.IoDcloudUtsUniVideoAutoRegister.INSTANCE.registerMethods();
        // The UtsSdkModules registrars again come after every IoDcloud registrar, so their methods
        // are registered last, in the same relative order they had in the components pass.
        io.dcloud.uts.generated.module.UtsSdkModulesUniMapTencentAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.UtsSdkModulesUniPushAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.UtsSdkModulesUniWebViewAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.UtsSdkModulesUtsOpenSchemaAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.UtsSdkModulesYinongInvoiceFilesAutoRegister.INSTANCE.registerMethods();
        io.dcloud.uts.generated.module.UtsSdkModulesYinongNotificationPermissionAutoRegister.INSTANCE.registerMethods();
        // This is the final call of the ninety-six. registerAll returns normally only after this
        // call returns, so a caller sees every registrar's registerMethods completed only once
        // registerAll itself has returned.
        io.dcloud.uts.generated.module.UtsSdkModulesYinongWindowInsetsAutoRegister.INSTANCE.registerMethods();
    }
}
