/*
 * Turns text holding epoch milliseconds into a date string. Non-numeric text makes toLong throw
 * NumberFormatException.
 */
package com.norbelia.total.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats millisecond time stamps for display. */
object DateUtil {
    /**
     * Each call creates a new SimpleDateFormat from this pattern text, e.g. ONLY_DAY shows 0 as
     * 1970-01-01 in a UTC zone.
     */
    enum class DatePattern(val pattern: String) {
        ALL_TIME("yyyy-MM-dd HH:mm:ss"),
        ONLY_DAY("yyyy-MM-dd")
    }

    /** The time stamp (milliseconds, as text) in the given pattern. */
    @JvmStatic
    fun stamptoStringDate(timeStamp: String, pattern: DatePattern): String =
        SimpleDateFormat(pattern.pattern, Locale.getDefault()).format(Date(timeStamp.toLong()))
}
