/*
 * Maps the month and day of a date string to a sign name through two tables indexed by month.
 */
package com.norbelia.love.utlis

/**
 * Western zodiac sign of a birthday written "yyyy-MM-dd".
 */
object ZodiacUtil {

    private val signs = arrayOf(
        "摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
        "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"
    )

    /** First day of the later sign in each month, January to December. */
    private val edgeDays = intArrayOf(20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22)

    /**
     * Returns "" when the text has no valid month and day.
     */
    @JvmStatic
    fun date2Constellation(birthday: String): String {
        val parts = birthday.trim().split("-")
        if (parts.size < 3) return ""
        val month = parts[1].toIntOrNull() ?: return ""
        val day = parts[2].take(2).toIntOrNull() ?: return ""
        if (month !in 1..12 || day !in 1..31) return ""
        // Index month-1 holds the earlier sign and index month the later one, so the thirteenth
        // entry serves late December; for example, "1990-03-25" gives 25 ≥ edgeDays[2]=21, so
        // signs[3] is returned.
        return if (day < edgeDays[month - 1]) signs[month - 1] else signs[month]
    }
}
