/*
 * Builds mailto intents. One checks whether any activity can handle mail, and the other opens a
 * chooser to compose a message with the recipient and subject filled in.
 */
package com.norbelia.total.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Mail through the device's mail app. */
object EmailUtils {
    private fun mailIntent(to: String, subject: String): Intent =
        Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$to")).putExtra(Intent.EXTRA_SUBJECT, subject)

    /** Whether an installed app can send mail. */
    @JvmStatic
    fun checkHaveEmailClient(context: Context): Boolean =
        context.packageManager.queryIntentActivities(mailIntent("", ""), 0).isNotEmpty()

    @JvmStatic
    fun sendEmail(context: Context, to: String, subject: String) {
        // NEW_TASK lets a non-Activity context start the chooser, whose title is the subject.
        context.startActivity(Intent.createChooser(mailIntent(to, subject), subject)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
