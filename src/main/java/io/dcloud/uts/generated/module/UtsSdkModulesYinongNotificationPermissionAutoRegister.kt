package io.dcloud.uts.generated.module

object UtsSdkModulesYinongNotificationPermissionAutoRegister {
	// This module has no components.
	fun registerComponents() {}

	fun registerMethods() {
		uts.sdk.modules.yinongNotificationPermission.UniUTSMethodRegister.registerUTSMethod()
	}
}
