/*
 * Measures how far the top of the activity's content view sits inside the system bar and cutout
 * area, in dp. It reads the view geometry on the UI thread, takes the top inset from the API-level
 * source, and widens it with the visible display frame. The pixel gap to the content view's screen
 * position is then converted by the display density.
 */
package uts.sdk.modules.yinongWindowInsets

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowInsets
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.await
import io.dcloud.uts.compareTo
import io.dcloud.uts.div
import io.dcloud.uts.minus
import io.dcloud.uts.plus
import io.dcloud.uts.wrapUTSPromise

// Resolves the top safe inset of the content view in dp, or -1 when it can't be measured.
fun readAndroidTopInset(): UTSPromise<Number> {
	return wrapUTSPromise(suspend w@{
		val activity = UTSAndroid.getUniActivity() ?: return@w -1

		// View positions and window insets are read on the UI thread, and the promise carries the
		// result back to the coroutine.
		return@w await(UTSPromise<Number>(fun(resolve, _reject) {
			activity.runOnUiThread(fun(){
				val decorView = activity.window.decorView
				val content = decorView.findViewById<View>(android.R.id.content)
				val rootInsets = decorView.rootWindowInsets
				// rootWindowInsets is null before the view is attached, and a height of 0 means
				// the content has not been laid out yet.
				if (content == null || rootInsets == null || content.height == 0) {
					resolve(-1)
					return
				}

				val decorLocation = intArrayOf(0, 0)
				val contentLocation = intArrayOf(0, 0)
				decorView.getLocationOnScreen(decorLocation)
				content.getLocationOnScreen(contentLocation)

				var inset: Number = 0
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					// On API 30 and later this reports the status bar and cutout height even while
					// the bars are hidden.
					inset = rootInsets.getInsetsIgnoringVisibility(
						WindowInsets.Type.statusBars() or WindowInsets.Type.displayCutout()
					).top
				} else {
					inset = Math.max(
						rootInsets.systemWindowInsetTop,
						rootInsets.stableInsetTop
					)
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
						inset = Math.max(
							inset,
							rootInsets.getDisplayCutout()?.safeInsetTop ?: 0
						)
					}
				}

				val visibleRect = Rect()
				decorView.getWindowVisibleDisplayFrame(visibleRect)
				// With no inset and no visible frame starting below the decor top, there is no
				// offset to measure, so -1 is returned.
				if (inset <= 0 && (visibleRect.isEmpty || visibleRect.top <= decorLocation[1])) {
					resolve(-1)
					return
				}

				val contentSafeTop: Number = if (visibleRect.isEmpty) {
					decorLocation[1] + inset
				} else {
					// For example, decor at y=0, inset 80 and visible top 60 give 80 px. With
					// content at y=0 and density 2.75, that is ceil(29.09) = 30 dp. If the content
					// is already below the safe top, the max with 0 clamps the result to 0.
					Math.max(decorLocation[1] + inset, visibleRect.top)
				}
				val density = activity.resources.displayMetrics.density
				resolve(
					Math.ceil(Math.max(0, contentSafeTop - contentLocation[1]) / density)
				)
			})
		}))
	})
}
