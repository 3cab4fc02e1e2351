package uts.sdk.modules

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Looper
import android.provider.DocumentsContract
import devicestorage.FolderDocumentsProvider
import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UniAppActivity
import io.dcloud.uts._uA
import io.dcloud.uts.generated.StaticUTSAutoRegister
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ContentProviderController
import org.robolectric.shadows.ShadowActivity
import java.io.File
import java.nio.file.Files

// The host's part, done here as the runtime does it around the modules: the example and the tests
// run through it.
object Host {
	const val STORAGE = "devicestorage"
	lateinit var controller: ActivityController<UniAppActivity>
	val activity: UniAppActivity
		get() = controller.get()
	private var answered: ShadowActivity.PermissionsRequest? = null

	// A device with a 24 dp status bar and a storage over the folder, then the app's start.
	fun start(storage: File = Files.createTempDirectory("storage").toFile(), edge: Boolean = false) {
		val systemUi = Class.forName("org.robolectric.shadows.SystemUi")
		val standard = systemUi.getDeclaredField("STANDARD_STATUS_BAR").apply { isAccessible = true }.get(null)
		val display = systemUi.getDeclaredMethod("systemUiForDefaultDisplay").apply { isAccessible = true }.invoke(null)
		systemUi.declaredMethods.first { it.name == "setStatusBarBehavior" }.apply { isAccessible = true }.invoke(display, standard)
		val info = ProviderInfo()
		info.authority = STORAGE
		info.exported = true
		info.grantUriPermissions = true
		info.readPermission = Manifest.permission.MANAGE_DOCUMENTS
		info.writePermission = Manifest.permission.MANAGE_DOCUMENTS
		ContentProviderController.of(FolderDocumentsProvider(storage)).create(info)
		controller = Robolectric.buildActivity(UniAppActivity::class.java).create()
		// A full-screen page lays its content under the status bar.
		if (edge)
			activity.window.setDecorFitsSystemWindows(false)
		controller.start().postCreate(null).resume().visible()
		shadowOf(Looper.getMainLooper()).idle()
		StaticUTSAutoRegister.registerAll()
	}

	fun stop() {
		if (!activity.isDestroyed)
			controller.pause().stop().destroy()
	}

	// The page's call of a module's method 0.
	fun call(module: String, vararg args: Any?): Any? {
		val result = UTSBridge.call(module, 0, *args)
		shadowOf(Looper.getMainLooper()).idle()
		return result
	}

	// The page's call of a method that answers a (res, err) callback: what came back so far.
	fun answers(module: String): List<Any?> {
		val answers = ArrayList<Any?>()
		call(module, fun(res: Any?, err: Any?) {
			answers.add(err ?: res)
		})
		return answers
	}

	// Answers the system's permission prompt, where one is open: what it asked, else nothing.
	fun answerPrompt(grant: Boolean): List<String> {
		val request = shadowOf(activity).lastRequestedPermission
		if (request == null || request === answered)
			return emptyList()
		answered = request
		val permissions = request.requestedPermissions
		if (grant)
			shadowOf(activity.application).grantPermissions(*permissions)
		val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
		activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
		return permissions.toList()
	}

	// Plays the system's document picker where one is open: the picked folder is the storage's
	// root, and a new document is made there under the title asked. Returns what was asked.
	fun pick(ok: Boolean): Intent? {
		val asked = shadowOf(activity).nextStartedActivityForResult?.intent ?: return null
		var answer: Intent? = null
		if (ok) {
			val root = DocumentsContract.buildDocumentUri(STORAGE, FolderDocumentsProvider.ROOT)
			answer = Intent().setData(
				if (asked.action == Intent.ACTION_CREATE_DOCUMENT)
					DocumentsContract.createDocument(activity.contentResolver, root, asked.type!!, asked.getStringExtra(Intent.EXTRA_TITLE)!!)
				else
					DocumentsContract.buildTreeDocumentUri(STORAGE, FolderDocumentsProvider.ROOT)
			)
		}
		shadowOf(activity).receiveResult(asked, if (ok) Activity.RESULT_OK else Activity.RESULT_CANCELED, answer)
		return asked
	}

	fun invoiceFiles(paths: List<String>) = _uA(*paths.map { path ->
		val file = UTSJSONObject()
		file["path"] = File(path).absolutePath
		file["name"] = File(path).name
		file
	}.toTypedArray())
}

// The start: the host's part for the app, with its input as -D system properties (see README).
@RunWith(RobolectricTestRunner::class)
class HostExample {
	@Test
	fun run() {
		val storage = System.getProperty("target")?.let(::File)?.apply { mkdirs() } ?: Files.createTempDirectory("storage").toFile()
		Host.start(storage, System.getProperty("edge") == "true")
		println("yinong-window-insets: top inset ${Host.answers("yinong-window-insets")}")
		repeat(2) {
			val answers = Host.answers("yinong-notification-permission")
			val asked = Host.answerPrompt(System.getProperty("permission") == "grant")
			println("yinong-notification-permission: asked of the system $asked, came back $answers")
		}
		val paths = System.getProperty("files", "").split(",").filter { it.isNotBlank() }
		Host.call(
			"yinong-invoice-files",
			Host.invoiceFiles(paths),
			System.getProperty("kind", "folder"),
			UTSCallback { true },
			UTSCallback { println("yinong-invoice-files: onCount ${it[0]}") },
			UTSCallback { println("yinong-invoice-files: onError ${it[0]}") }
		)
		val asked = Host.pick(System.getProperty("pick", "ok") == "ok")
		println("document picker asked: ${asked?.action}")
		storage.walk().filter { it.isFile }.forEach { println("${it.path}: ${it.length()} bytes") }
	}
}
