/*
 * Maps a withdrawal status code to a string resource and a Compose colour. Both use the same when
 * branches, so text and colour stay paired.
 */
package com.norbelia.total.utils

import androidx.compose.ui.graphics.Color
import com.norbelia.total.R
import com.norbelia.total.ui.COLOR_FF9D27
import com.norbelia.total.ui.COLOR_RED
import com.norbelia.total.ui.COLOR_WITHDRAW_55C27D

/** A withdrawal's status (0 under review, 1 paid, 2 refused) as text and colour. */
object WithDrawUtils {
    /**
     * Any code besides 1 and 2, including unknown ones, shows as under review.
     */
    fun getStatusStr(status: Int): Int = when (status) {
        1 -> R.string.withdraw_status_paid
        2 -> R.string.withdraw_status_refused
        else -> R.string.withdraw_status_reviewing
    }

    fun getStatusColor(status: Int): Color = when (status) {
        1 -> COLOR_WITHDRAW_55C27D
        2 -> COLOR_RED
        else -> COLOR_FF9D27
    }
}
