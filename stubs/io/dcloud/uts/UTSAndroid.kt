// Stand-in for the app runtime's Android side (the runtime is the host and can't be had): the
// activity that the app runs in, its results and permission prompts, and the bridge on which each
// module registers its methods for the page to call.
package io.dcloud.uts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import java.io.File

object UTSAndroid {
	private var activity: Activity? = null
	internal var appContext: Context? = null
	private val resultListeners = ArrayList<(requestCode: Int, resultCode: Int, result: Intent?) -> Unit>()
	private var pendingPermission: Pair<(Boolean, UTSArray<String>) -> Unit, (Boolean, UTSArray<String>) -> Unit>? = null

	fun getUniActivity(): Activity? = activity

	fun convert2AbsFullPath(path: String): String =
		if (File(path).isAbsolute) path else File(appContext!!.filesDir, path).path

	fun onAppActivityResult(listener: (requestCode: Int, resultCode: Int, result: Intent?) -> Unit) {
		resultListeners.add(listener)
	}

	fun offAppActivityResult(listener: (requestCode: Int, resultCode: Int, result: Intent?) -> Unit) {
		resultListeners.remove(listener)
	}

	fun checkSystemPermissionGranted(activity: Activity, permissions: UTSArray<String>): Boolean =
		permissions.all { activity.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

	fun requestSystemPermission(
		activity: Activity,
		permissions: UTSArray<String>,
		success: (allRight: Boolean, grantedList: UTSArray<String>) -> Unit,
		failure: (doNotAskAgain: Boolean, grantedList: UTSArray<String>) -> Unit
	) {
		pendingPermission = Pair(success, failure)
		activity.requestPermissions(permissions.toTypedArray(), 1)
	}

	fun `typeof`(value: Any?): String = when (value) {
		is Boolean -> "boolean"
		is Number -> "number"
		is String -> "string"
		is Function<*> -> "function"
		else -> "object"
	}

	internal fun attach(activity: Activity?) {
		this.activity = activity
		if (activity != null)
			appContext = activity.applicationContext
	}

	internal fun dispatchActivityResult(requestCode: Int, resultCode: Int, result: Intent?) {
		ArrayList(resultListeners).forEach { it(requestCode, resultCode, result) }
	}

	internal fun dispatchPermissionResult(permissions: Array<out String>, grantResults: IntArray) {
		val (success, failure) = pendingPermission ?: return
		pendingPermission = null
		val granted = UTSArray<String>()
		permissions.filterIndexedTo(granted) { index, _ -> grantResults[index] == PackageManager.PERMISSION_GRANTED }
		if (granted.isNotEmpty() && granted.size == permissions.size)
			success(true, granted)
		else
			failure(false, granted)
	}
}

object UTSBridge {
	private val modules = HashMap<String, (methodId: Number, args: Array<Any?>) -> Any?>()

	fun registerUTSMethod(module: String, invoke: (methodId: Number, args: Array<Any?>) -> Any?) {
		modules[module] = invoke
	}

	// The host's call of a module's method from the page.
	fun call(module: String, methodId: Number, vararg args: Any?): Any? = modules.getValue(module)(methodId, arrayOf(*args))
}

// The runtime's activity: the uni activity while it lives, handing on its results to the modules.
open class UniAppActivity : Activity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		UTSAndroid.attach(this)
	}

	override fun onDestroy() {
		if (UTSAndroid.getUniActivity() === this)
			UTSAndroid.attach(null)
		super.onDestroy()
	}

	@Deprecated("Deprecated in Java")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		UTSAndroid.dispatchActivityResult(requestCode, resultCode, data)
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		UTSAndroid.dispatchPermissionResult(permissions, grantResults)
	}
}
