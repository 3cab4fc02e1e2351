package uts.sdk.modules

import android.content.Intent
import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSError
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class InvoiceFilesTest {
	@get:Rule
	val folder = TemporaryFolder()
	private lateinit var storage: File
	private val reports = ArrayList<String>()
	private var current = true

	@Before
	fun start() {
		storage = folder.newFolder("storage")
		Host.start(storage)
	}

	@After
	fun stop() = Host.stop()

	private fun invoice(name: String, size: Int) = folder.newFile(name).apply { writeBytes(Random.nextBytes(size)) }

	private fun save(kind: String, vararg files: File) = Host.call(
		"yinong-invoice-files",
		Host.invoiceFiles(files.map { it.path }),
		kind,
		UTSCallback { current },
		UTSCallback { reports.add("count ${it[0]}") },
		UTSCallback { reports.add("error ${it[0]}") }
	)

	@Test
	fun folderKindWritesEachFileIntoOneNewFolder() {
		// Larger than one 16 KiB chunk.
		val first = invoice("a.pdf", 40000)
		val second = invoice("b.pdf", 100)
		save("folder", first, second)
		assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, Host.pick(true)!!.action)
		assertEquals(listOf("count 2"), reports)
		val saved = storage.listFiles()!!.single()
		assertTrue(saved.name.startsWith("发票_"))
		assertArrayEquals(first.readBytes(), File(saved, "a.pdf").readBytes())
		assertArrayEquals(second.readBytes(), File(saved, "b.pdf").readBytes())
	}

	@Test
	fun zipKindWritesIntoTheDocumentPicked() {
		val archive = invoice("invoices.zip", 300)
		save("zip", archive)
		val asked = Host.pick(true)!!
		assertEquals(Intent.ACTION_CREATE_DOCUMENT, asked.action)
		assertEquals("application/zip", asked.type)
		assertEquals("invoices.zip", asked.getStringExtra(Intent.EXTRA_TITLE))
		assertEquals(listOf("count 1"), reports)
		assertArrayEquals(archive.readBytes(), File(storage, "invoices.zip").readBytes())
	}

	@Test
	fun otherKindWritesStraightIntoTheFolderPicked() {
		val invoice = invoice("a.pdf", 100)
		save("files", invoice)
		Host.pick(true)
		assertEquals(listOf("count 1"), reports)
		assertArrayEquals(invoice.readBytes(), File(storage, "a.pdf").readBytes())
	}

	@Test
	fun busyUntilThePickerIsAnsweredAndFreeAfterACancel() {
		val invoice = invoice("a.pdf", 100)
		save("folder")
		save("folder", invoice)
		save("folder", invoice)
		Host.pick(false)
		save("folder", invoice)
		assertNotNull(Host.pick(true))
		assertEquals(listOf("error 请先完成当前保存操作", "error 请先完成当前保存操作", "error cancel", "count 1"), reports)
	}

	@Test
	fun noActivityCantOpenThePicker() {
		Host.stop()
		save("folder", invoice("a.pdf", 100))
		assertEquals(listOf("error 无法打开系统文件选择器"), reports)
	}

	@Test
	fun operationNoLongerCurrentRemovesTheZipDocument() {
		save("zip", invoice("invoices.zip", 100))
		current = false
		Host.pick(true)
		assertEquals(listOf("error 操作已失效"), reports)
		assertEquals(0, storage.list()!!.size)
	}

	@Test
	fun unreadableFileLeavesNoPartialDocument() {
		save("files", invoice("a.pdf", 100), File(folder.root, "missing.pdf"))
		Host.pick(true)
		assertEquals(listOf("error 已保存 1 个文件，其余未完成，请检查保存位置后重试"), reports)
		assertEquals(listOf("a.pdf"), storage.list()!!.toList())
	}

	@Test
	fun bridgeRefusesAWrongNumberOfArguments() {
		val error = assertThrows(UTSError::class.java) { UTSBridge.call("yinong-invoice-files", 0, Host.invoiceFiles(listOf()), "zip") }
		assertEquals("saveInvoices parameters length error, got 2 parameters", error.message)
	}
}
