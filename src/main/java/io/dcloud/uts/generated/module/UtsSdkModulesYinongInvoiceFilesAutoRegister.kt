package io.dcloud.uts.generated.module

object UtsSdkModulesYinongInvoiceFilesAutoRegister {
	// This module has no components.
	fun registerComponents() {}

	fun registerMethods() {
		uts.sdk.modules.yinongInvoiceFiles.UniUTSMethodRegister.registerUTSMethod()
	}
}
