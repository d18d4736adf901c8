/*
 * Singleton that owns at most one modal horizontal progress dialog, built in code as a padded
 * vertical layout with a 0 to 100 bar. The dialog and its views sit in three shared fields: show
 * fills them, setProgress writes through them, and cancel dismisses the dialog and clears them.
 * setProgress before show or after cancel therefore does nothing.
 */
package com.norbelia.total.dialog.common

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * One horizontal download-progress dialog at a time: show it, feed it 0..100, cancel it.
 * isShowSize adds a "n%" line under the bar.
 */
object HProgressDialogUtils {

    private var mDialog: AlertDialog? = null
    private var mProgressBar: ProgressBar? = null
    private var mPercentText: TextView? = null

    @JvmStatic
    fun showHorizontalProgressDialog(context: Context, title: String?, isShowSize: Boolean) {
        // Clears any earlier dialog first, so the fields never point at two dialogs. If the
        // activity check below returns early, the fields stay null.
        cancel()
        if (context is Activity && (context.isFinishing || context.isDestroyed)) {
            return
        }
        // 20 dp in pixels, e.g. 40 at density 2.0.
        val padding = (20 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
            max = 100
            progress = 0
        }
        content.addView(progressBar)
        val percentText = TextView(context)
        // When isShowSize is false, the TextView is still kept in mPercentText and updated, but it
        // is never added to the layout.
        if (isShowSize) {
            percentText.text = "0%"
            content.addView(percentText)
        }
        mProgressBar = progressBar
        mPercentText = percentText
        mDialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(content)
            .setCancelable(false)
            .show()
    }

    @JvmStatic
    fun setProgress(progress: Int) {
        // Out-of-range values are clamped: 150 shows as 100 and 100%, and -5 shows as 0 and 0%.
        val value = progress.coerceIn(0, 100)
        mProgressBar?.progress = value
        mPercentText?.text = "$value%"
    }

    @JvmStatic
    fun cancel() {
        mDialog?.let {
            if (it.isShowing) {
                // dismiss can throw if the dialog's window is already gone. The fields are cleared
                // below either way.
                try {
                    it.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        mDialog = null
        mProgressBar = null
        mPercentText = null
    }
}
