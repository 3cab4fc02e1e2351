package uts.sdk.modules

import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSError
import io.dcloud.uts.generated.StaticUTSAutoRegister
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class StaticUTSAutoRegisterTest {
	@Test
	fun registerAllPutsEachModuleOnTheBridge() {
		StaticUTSAutoRegister.registerAll()
		for (module in listOf("yinong-invoice-files", "yinong-notification-permission", "yinong-window-insets")) {
			val error = assertThrows(UTSError::class.java) { UTSBridge.call(module, 1) }
			assertEquals("methodId 1 not found in module $module", error.message)
		}
	}
}
