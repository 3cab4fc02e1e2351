package uts.sdk.modules

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WindowInsetsTest {
	@After
	fun stop() = Host.stop()

	private fun readTopInset() = Host.answers("yinong-window-insets")

	@Test
	fun contentUnderTheStatusBarIsInsetByIt() {
		Host.start(edge = true)
		assertEquals(listOf<Any?>(24), readTopInset())
	}

	@Test
	fun noActivityHasNoInset() {
		Host.start()
		Host.stop()
		assertEquals(listOf<Any?>(-1), readTopInset())
	}
}
