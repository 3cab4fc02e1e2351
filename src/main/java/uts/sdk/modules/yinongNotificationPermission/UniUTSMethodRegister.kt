/*
 * Registers one method with the UTS bridge under the "yinong-notification-permission" module name.
 * Method id 0 runs requestNotificationPermission and reports its outcome through the JS callback
 * passed as the only argument.
 */
package uts.sdk.modules.yinongNotificationPermission

import io.dcloud.uts.UTSBridge
import io.dcloud.uts.UTSError
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

open class UniUTSMethodRegister {
	companion object {
		fun registerUTSMethod() : Unit {
			val invoke = fun (id: Number, args: Array<Any?>): Any? {
				if (!numberEquals(id, 0)) {
					throw UTSError("methodId " + id.toString(10) + " not found in module yinong-notification-permission")
				}
				// The callback is the only expected argument, so the message counts args.size - 1
				// extra parameters; for example, two args report "got 1".
				if (args.size != 1) {
					throw UTSError("requestNotificationPermission parameters length error, got " + (args.size - 1) + " parameters")
				}
				// args[0] is the (res, err) callback of the JS side
				requestNotificationPermission().then(fun (it: Unit): Unit {
					(args[0] as (res: Any?, err: Any?) -> Unit)(it, null)
				}
				).`catch`(fun (err: Any?) {
					(args[0] as (res: Any?, err: Any?) -> Unit)(null, err)
				}
				)
				// The method returns null at once, and the result reaches JS later through the
				// callback.
				return null
			}
			UTSBridge.registerUTSMethod("yinong-notification-permission", invoke)
		}
	}
}
