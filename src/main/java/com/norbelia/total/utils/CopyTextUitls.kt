/*
 * Puts a plain-text string on the system clipboard.
 */
package com.norbelia.total.utils

import android.content.ClipboardManager
import android.content.Context

class CopyTextUitls {

    companion object {

        fun copyTextToBoard(context: Context, string: String) {

            // An empty string returns early, so any earlier clipboard content stays in place.
            if (string.isEmpty()) return

            val clipboardManager =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

            clipboardManager.text = string

        }
    }
}
