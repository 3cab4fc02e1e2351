/*
 * Asks for the Android notification permission once, on Android 13 and later. It stores a flag
 * under a storage key so that later calls skip the prompt. The returned promise resolves with no
 * value in every case: on older systems, with no activity, when the permission is already granted,
 * after an earlier request, or after the user answers.
 */
package uts.sdk.modules.yinongNotificationPermission

import android.Manifest
import android.os.Build
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uA
import io.dcloud.uts.await
import io.dcloud.uts.wrapUTSPromise

private const val notificationPermissionRequestedKey = "yng-notification-permission-requested"

fun requestNotificationPermission(): UTSPromise<Unit> {
    return wrapUTSPromise(suspend w@{
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older systems have
        // nothing to request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return@w
        }

        val activity = UTSAndroid.getUniActivity() ?: return@w
        val notificationPermission = _uA(Manifest.permission.POST_NOTIFICATIONS)
        val requested = getStorageSync(notificationPermissionRequestedKey)
        // An already granted permission returns before the flag is checked, so the flag is never
        // written for it.
        if (UTSAndroid.checkSystemPermissionGranted(activity, notificationPermission)) {
            return@w
        }
        // The system prompt is only shown once; a stored flag skips later requests.
        if (UTSAndroid.`typeof`(requested) == "boolean" && requested as Boolean) {
            return@w
        }
        // The flag is written before the prompt opens, so a prompt that is dismissed or
        // interrupted still counts as requested.
        setStorageSync(notificationPermissionRequestedKey, true)

        // Both the grant and the deny callbacks resolve, and _reject is never called, so the
        // caller cannot tell the user's answer from the result.
        await(UTSPromise<Unit>(fun(resolve, _reject) {
            UTSAndroid.requestSystemPermission(
                activity,
                notificationPermission,
                fun(_: Boolean, _: UTSArray<String>) {
                    resolve(Unit)
                },
                fun(_: Boolean, _: UTSArray<String>) {
                    resolve(Unit)
                }
            )
        }))
    })
}
