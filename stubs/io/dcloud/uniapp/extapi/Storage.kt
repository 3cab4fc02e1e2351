// Stand-in for the app runtime's key-value storage: each value kept under its key in the app's
// shared preferences.
package io.dcloud.uniapp.extapi

import android.content.Context
import io.dcloud.uts.UTSAndroid

private fun storage() = UTSAndroid.appContext!!.getSharedPreferences("uni-storage", Context.MODE_PRIVATE)

// A key that holds nothing reads as "", as on the page.
fun getStorageSync(key: String): Any? = storage().all[key] ?: ""

fun setStorageSync(key: String, data: Any?) {
	val editor = storage().edit()
	if (data is Boolean) editor.putBoolean(key, data) else editor.putString(key, data.toString())
	editor.apply()
}
