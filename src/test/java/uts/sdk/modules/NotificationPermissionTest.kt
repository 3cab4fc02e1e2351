package uts.sdk.modules

import android.Manifest
import io.dcloud.uniapp.extapi.getStorageSync
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionTest {
	private val notifications = listOf(Manifest.permission.POST_NOTIFICATIONS)

	@Before
	fun start() = Host.start()

	@After
	fun stop() = Host.stop()

	private fun request() = Host.answers("yinong-notification-permission")

	@Test
	fun promptIsAskedOnceAndEachCallIsAnswered() {
		val first = request()
		assertEquals(listOf<Any?>(), first)
		assertEquals(notifications, Host.answerPrompt(false))
		assertEquals(listOf(Unit), first)
		val second = request()
		assertEquals(listOf<String>(), Host.answerPrompt(false))
		assertEquals(listOf(Unit), second)
	}

	@Test
	fun grantedAnswerIsAnswered() {
		val answers = request()
		assertEquals(notifications, Host.answerPrompt(true))
		assertEquals(listOf(Unit), answers)
	}

	@Test
	fun alreadyGrantedAsksNothingAndStoresNothing() {
		shadowOf(Host.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
		assertEquals(listOf(Unit), request())
		assertEquals(listOf<String>(), Host.answerPrompt(false))
		assertEquals("", getStorageSync("yng-notification-permission-requested"))
	}
}
