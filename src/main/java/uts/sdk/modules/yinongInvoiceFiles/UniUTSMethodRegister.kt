/*
 * Exposes saveInvoices to the script side under the module name "yinong-invoice-files". The only
 * method id accepted is 0, and it takes exactly five arguments. The first is a script array of
 * objects, converted to InvoiceLocalFile values. The next is the kind string, and the last three
 * are script callbacks wrapped as Kotlin functions before the call is forwarded.
 */
package uts.sdk.modules.yinongInvoiceFiles

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

class UniUTSMethodRegister {
	companion object {
		/**
		 * Both keys are force-cast, so a missing or non-string path or name throws here.
		 */
		fun createUTSInvoiceLocalFile(options: UTSJSONObject): InvoiceLocalFile {
			val path_ = options["path"] as String
			val name_ = options["name"] as String
			return InvoiceLocalFile(path_, name_)
		}
		fun registerUTSMethod() {
			UTSBridge.registerUTSMethod("yinong-invoice-files", fun (methodId: Number, args: Array<Any?>): Any? {
				// Any other method id is an error.
				if (!numberEquals(methodId, 0)) {
					throw UTSError("methodId " + methodId.toString(10) + " not found in module yinong-invoice-files")
				}
				val expectedArgsSize = 5
				if (args.size != expectedArgsSize) {
					throw UTSError("saveInvoices parameters length error, got ${args.size} parameters")
				}
				val files = UTSArray.from((args[0] as UTSArray<UTSJSONObject>), fun (item: Any?, index: Number): InvoiceLocalFile {
					return createUTSInvoiceLocalFile(item as UTSJSONObject)
				}
				)
				val kind = args[1] as String
				// Native function wrappers are cached on each callback so repeated calls reuse them
				val current = args[2] as UTSCallback
				var currentFn = current.fnJS
				if (currentFn == null) {
					// The script callback must return a boolean, or this cast throws when
					// saveInvoices polls it.
					currentFn = fun(): Boolean {
						return current.invoke() as Boolean
					}
					current.fnJS = currentFn
				}
				val onCount = args[3] as UTSCallback
				var onCountFn = onCount.fnJS
				if (onCountFn == null) {
					onCountFn = fun(count: Number) {
						onCount.invoke(count)
					}
					onCount.fnJS = onCountFn
				}
				val onError = args[4] as UTSCallback
				var onErrorFn = onError.fnJS
				if (onErrorFn == null) {
					onErrorFn = fun(message: String) {
						onError.invoke(message)
					}
					onError.fnJS = onErrorFn
				}
				// saveInvoices returns Unit, so results reach the caller only through onCount and
				// onError.
				return saveInvoices(
					files,
					kind,
					currentFn as () -> Boolean,
					onCountFn as (Number) -> Unit,
					onErrorFn as (String) -> Unit
				)
			}
			)
		}
	}
}
