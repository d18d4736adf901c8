/*
 * Restart helper: restartApp fetches the package's launch intent, starts it in a cleared task and
 * finishes the calling activity.
 */
package com.norbelia.love.utlis

import android.app.Activity
import android.content.Intent

class AppUtils {
    companion object {
        /** Restarts the app from its launcher activity, closing every open screen. */
        fun restartApp(activity: Activity) {
            // When the package has no launcher activity, nothing happens.
            val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                ?: return
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
