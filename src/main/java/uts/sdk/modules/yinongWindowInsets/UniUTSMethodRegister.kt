/*
 * Registers readAndroidTopInset with the UTS bridge under the "yinong-window-insets" module name
 * as method id 0. It forwards the resolved dp number, or an error, to the JS callback given as the
 * only argument.
 */
package uts.sdk.modules.yinongWindowInsets

import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSError
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

open class UniUTSMethodRegister {
	companion object {
		fun registerUTSMethod() : Unit {
			val invoke = fun (id: Number, args: Array<Any?>): Any? {
				if (!numberEquals(id, 0)) {
					throw UTSError("methodId " + id.toString(10) + " not found in module yinong-window-insets")
				}
				if (args.size != 1) {
					throw UTSError("readAndroidTopInset parameters length error, got " + (args.size - 1) + " parameters")
				}
				// args[0] is the (res, err) callback of the JS side
				readAndroidTopInset().then(fun (it: Number): Unit {
					(args[0] as (res: Any?, err: Any?) -> Unit)(it, null)
				}
				).`catch`(fun (err: Any?) {
					(args[0] as (res: Any?, err: Any?) -> Unit)(null, err)
				}
				)
				// The method returns null right away, and the inset value arrives through the
				// callback.
				return null
			}
			UTSBridge.registerUTSMethod("yinong-window-insets", invoke)
		}
	}
}
