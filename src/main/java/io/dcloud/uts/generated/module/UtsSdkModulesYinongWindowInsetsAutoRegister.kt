package io.dcloud.uts.generated.module

object UtsSdkModulesYinongWindowInsetsAutoRegister {
	// This module has no components.
	fun registerComponents() {}

	fun registerMethods() {
		uts.sdk.modules.yinongWindowInsets.UniUTSMethodRegister.registerUTSMethod()
	}
}
