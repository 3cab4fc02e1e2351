/*
 * Writes local invoice files into a place the user picks in the Android system document UI, either
 * one new document (kind "zip") or a picked directory tree, where kind "folder" also creates a
 * timestamped subfolder. saveInvoices sets up a one-shot activity-result listener, then launches
 * the picker under a fresh request code. When the result arrives, the listener streams each file
 * through copyInvoice. The module-level choosing flag blocks a second picker while one is open.
 * The current callback is polled throughout, so an operation that has gone stale stops and deletes
 * its partial document; the outcome goes to onCount or onError.
 */
package uts.sdk.modules.yinongInvoiceFiles

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.DocumentsContract
import io.dcloud.uts.Date
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.inc
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString
import java.io.FileInputStream
import java.io.IOException
import java.io.OutputStream

/**
 * Pre-incremented for every launch, so each picker request gets its own code; the value is passed
 * on as an Int.
 */
var requestSequence: Number = 6800
/**
 * True from picker launch until its result arrives or the launch fails.
 */
var choosing = false

@Throws(UTSError::class, IOException::class)
fun copyInvoice(path: String, output: OutputStream, current: () -> Boolean) {
	// Copies in 16 KiB chunks and checks current before every write, so a stale operation aborts
	// mid-file; only the input stream is closed here, the caller closes output.
	val input = FileInputStream(UTSAndroid.convert2AbsFullPath(path))
	try {
		val buffer = ByteArray(16384)
		var size = input.read(buffer)
		while (size > 0) {
			if (!current())
				throw UTSError("操作已失效")
			output.write(buffer, 0, size)
			size = input.read(buffer)
		}
		output.flush()
	} finally {
		input.close()
	}
}

val saveInvoices = fun(
	files: UTSArray<InvoiceLocalFile>,
	kind: String,
	current: () -> Boolean,
	onCount: (count: Number) -> Unit,
	onError: (message: String) -> Unit
) {
	// An empty file list is rejected with the same message as a busy picker.
	if (choosing || numberEquals(files.length, 0)) {
		onError("请先完成当前保存操作")
		return
	}
	val activity = UTSAndroid.getUniActivity()
	if (activity == null) {
		onError("无法打开系统文件选择器")
		return
	}
	val code = ++requestSequence
	val saveFile = kind == "zip"
	// Held in a variable so the same callback instance can be unregistered from inside itself
	var handleResult: ((requestCode: Int, resultCode: Int, result: Intent?) -> Unit)? = null
	handleResult = fun(requestCode: Int, resultCode: Int, result: Intent?) {
		// The listener sees every activity result, so results for other request codes are ignored.
		if (requestCode != code.toInt())
			return
		// Unregisters first so the handler runs at most once.
		UTSAndroid.offAppActivityResult(handleResult!!)
		choosing = false
		if (resultCode != Activity.RESULT_OK || result == null) {
			onError("cancel")
			return
		}
		val resolver = activity.getContentResolver()
		val tree = result.getData()
		if (tree == null) {
			onError("未获取保存位置")
			return
		}
		// If the operation became stale while the picker was open, the zip document it just
		// created is removed.
		if (!current()) {
			if (saveFile) {
				try {
					DocumentsContract.deleteDocument(resolver, tree)
				} catch (error : Throwable) {
					// best-effort cleanup of the created zip document
				}
			}
			onError("操作已失效")
			return
		}
		var saved: Number = 0
		try {
			// For a tree pick, createDocument needs the document URI of the tree root rather than
			// the tree URI itself.
			var parent: Uri? = if (saveFile)
				null
			else
				DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree))
			if (!saveFile && kind == "folder") {
				parent = DocumentsContract.createDocument(
					resolver,
					parent!!,
					DocumentsContract.Document.MIME_TYPE_DIR,
					"发票_" + Date.now().toString(10)
				)
				if (parent == null)
					throw UTSError("无法新建文件夹")
			}
			for (file in files) {
				if (!current())
					throw UTSError("操作已失效")
				val document = if (saveFile)
					tree
				else
					DocumentsContract.createDocument(
						resolver,
						parent!!,
						"application/pdf",
						file.name
					)
				if (document == null)
					throw UTSError("无法创建文件")
				// Any failure deletes the half-written document and rethrows to the outer catch.
				try {
					val output = resolver.openOutputStream(document, "w")
					if (output == null)
						throw UTSError("无法写入保存位置")
					try {
						copyInvoice(file.path, output, current)
					} finally {
						output.close()
					}
				} catch (error : Throwable) {
					try {
						DocumentsContract.deleteDocument(resolver, document)
					} catch (cleanupError : Throwable) {
						// best-effort removal of the incomplete document
					}
					throw error
				}
				// Counts only fully copied files; if the third of five fails, onError reports 2.
				saved++
			}
			onCount(saved)
		} catch (error : Throwable) {
			onError("已保存 " + saved.toString(10) + " 个文件，其余未完成，请检查保存位置后重试")
		}
	}
	// Registered before launching so the result cannot arrive unheard.
	UTSAndroid.onAppActivityResult(handleResult!!)
	val intent = Intent(
		if (saveFile)
			Intent.ACTION_CREATE_DOCUMENT
		else
			Intent.ACTION_OPEN_DOCUMENT_TREE
	)
	if (saveFile) {
		intent.addCategory(Intent.CATEGORY_OPENABLE)
		intent.setType("application/zip")
		intent.putExtra(Intent.EXTRA_TITLE, files[0].name)
	}
	intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
	choosing = true
	try {
		// If the launch throws, the flag and listener are undone so a later call can start.
		activity.startActivityForResult(intent, code.toInt())
	} catch (error : Throwable) {
		choosing = false
		UTSAndroid.offAppActivityResult(handleResult!!)
		onError("无法打开系统文件选择器")
	}
}
