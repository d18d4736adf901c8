/*
 * Converts durations and timestamps into clock strings, localized study-time text and Chinese
 * relative labels, and parses date strings back into milliseconds or a Date. It also gates
 * callbacks with keys stored in the default MMKV instance, so a callback runs once, or at most
 * once per interval. Duration formatting reuses one StringBuilder and Formatter held on the object
 * and clears the builder before each call. Date formatting creates a new SimpleDateFormat on each
 * call, using the default locale and time zone. The run helpers read the key, invoke the callback
 * and only then store the new time or flag.
 */
package com.norbelia.total.utils

import com.norbelia.total.AGBase
import com.norbelia.total.R
import com.tencent.mmkv.MMKV
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Formatter
import java.util.Locale

object AGTimeUtils {

    /**
     * Backing buffer for sFormatter, which appends into it.
     */
    var sFormatBuilder = StringBuilder()
    var sFormatter = Formatter(sFormatBuilder, Locale.getDefault())

    fun stringForTime(timeMs: Int): String {
        return stringForTime(false, timeMs)
    }

    /**
     * Splits whole seconds into hours, minutes and seconds and drops the leftover milliseconds.
     * Example: 3725000 ms is 3725 s, giving "01:02:05". 125000 ms gives "02:05", or "00:02:05"
     * when hideHourIfZero is true. Hours do not wrap, so 90000 s prints hour 25.
     */
    fun stringForTime(hideHourIfZero: Boolean, timeMs: Int): String {
        val totalSeconds = timeMs / 1000

        val seconds = totalSeconds % 60
        val minutes = totalSeconds / 60 % 60
        val hours = totalSeconds / 3600

        // Without this reset, the Formatter would append to the earlier call's text and return
        // both results joined.
        sFormatBuilder.setLength(0)
        return if (hours > 0 || hideHourIfZero)
            sFormatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString()
        else
            sFormatter.format("%02d:%02d", minutes, seconds).toString()
    }

    /**
     * Used for both formatting and parsing, so changing this var affects getCurrentTime and
     * getTimeMillis together.
     */
    var PATTERN1 = "yyyy-MM-dd HH:mm:ss"


    fun formatTime(timeStamp: Long, formatStr: String?): String {
        val simpleDateFormat = SimpleDateFormat(formatStr)
        val date = Date(timeStamp)
        return simpleDateFormat.format(date)
    }

    fun getCurrentTime(): String {
        return formatTime(System.currentTimeMillis(), PATTERN1)
    }


    /**
     * Null, empty or unparseable input returns 0, the same value as the epoch itself.
     */
    fun getTimeMillis(time: String?): Long {
        if (time == null || time.isEmpty()) {
            return 0
        }
        val sdf = SimpleDateFormat(PATTERN1)
        val date: Date
        try {
            date = sdf.parse(time)
            return date.time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return 0
    }

    /**
     * 格式化学习时间
     */
    fun formatStudyTime(second: Int): String {
        // Example: 3725 seconds gives h=1 and m=2 with the hours-and-minutes resource. 125 seconds
        // gives h=0, so only m=2 goes to the minutes resource. Remainder seconds never appear.
        val s = second % 60
        val m = second / 60 % 60
        val h = second / 60 / 60
        return if (h > 0) {
            String.format(
                AGBase.mContext.getString(R.string.format_hours_minutes),
                h, m
            )
        } else {
            String.format(
                AGBase.mContext.getString(R.string.format_minutes),
                m
            )
        }
    }

    /**
     * 格式化课程时间
     */
    fun formatCourseStudyTime(second: Int): String {
        // Always uses the shorter hours-and-minutes resource, even when h is 0. For example, 125
        // seconds passes h=0 and m=2.
        val s = second % 60
        val m = second / 60 % 60
        val h = second / 60 / 60
            return String.format(
                AGBase.mContext.getString(R.string.format_hours_minutes_shorter),
                h, m
            )

    }


    /**
     * 将String类型转换成格里高利历(公历)，解析失败时返回当前时间
     *
     * @param date 类型为String
     * @param fmt  希望转成的格式，如"yyyy-MM-dd HH:mm:ss"
     */
    fun stringToDate(date: String?, fmt: String?): Date {
        // Starts as the current time, so any failure in building the formatter or parsing returns
        // "now" instead of throwing.
        var d = Date()
        try {
            val formatter = SimpleDateFormat(fmt)
            d = formatter.parse(date)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return d
    }

    /**
     * 通过秒级时间戳获取小时数
     */

    fun fromatHHToInt(seconds: Long): Int {
        var hh: Int = 0
        // Converts seconds to milliseconds and reads the hour of day in the default time zone. For
        // example, 0 in a UTC+8 zone gives "08", which parses to 8. A parse failure leaves 0.
        val format = AGTimeUtils.formatTime(seconds * 1000, "HH")
        if (format != null && !format.isEmpty()) {
            try {
                hh = Integer.parseInt("$format")
            } catch (e: NumberFormatException) {
                e.printStackTrace()

            }
        }
        return hh
    }

    /**
     * 获取周几
     */
    fun getWeekDayUpperCase(mDay: Int): String {
        // Expects Calendar.DAY_OF_WEEK numbering, as returned by getWeekDay: 1 is Sunday and 7 is
        // Saturday. Any other value returns an empty string.
        var result = ""
        when (mDay) {
            1 -> result = "周日"
            2 -> result = "周一"
            3 -> result = "周二"
            4 -> result = "周三"
            5 -> result = "周四"
            6 -> result = "周五"
            7 -> result = "周六"
        }
        return result
    }


    /**
     * 截取周几
     */
    fun getWeekDay(time: Long): Int {

        val calendar = Calendar.getInstance()

        calendar.timeInMillis = time

        return calendar.get(Calendar.DAY_OF_WEEK)
    }

    /**
     * 截取一年中的第几周
     */
    fun getWeekOfYear(time: Long): Int {
        // WEEK_OF_YEAR follows the default locale's first day of the week and minimal days in the
        // first week. The same instant can therefore get different numbers in different locales,
        // and late-December dates can return 1.
        val calendar = Calendar.getInstance()

        calendar.timeInMillis = time

        return calendar.get(Calendar.WEEK_OF_YEAR)
    }

    fun isToday(dateValue: Date?): Boolean {
        val nowDate = Date()
        // Compares only the calendar day in the default zone; the time of day is ignored.
        val inputFormat = SimpleDateFormat("yyyyMMdd")
        val nowDateTime = inputFormat.format(nowDate)
        val dataDateTime = inputFormat.format(dateValue)
        return dataDateTime == nowDateTime
    }

    fun formatLiveStartTime(startTime: Long): String {
        // 判断是否今天或明天
        val currentDate = Date()
        currentDate.time = startTime
        val nowDate = Date()
        val inputFormat = SimpleDateFormat("yyyyMMdd")
        val nowDateTime = inputFormat.format(nowDate)
        val currentDateTime = inputFormat.format(currentDate)
        if (currentDateTime == nowDateTime) {
            return "今天${formatTime(startTime, "HH:mm")}开播"
        }
        // Shifts the reference forward 24 hours to get tomorrow's date string. Example: at 23:00,
        // a start at 10:00 the next day gives "明天10:00开播". Any other day falls through to the
        // month-and-day pattern.
        nowDate.time = nowDate.time + 24 * 3600 * 1000
        val nowDateTime1 = inputFormat.format(nowDate)
        return if (currentDateTime == nowDateTime1) {
            "明天${formatTime(startTime, "HH:mm")}开播"
        } else {
            formatTime(startTime, "M月d日 HH:mm开播")
        }

    }

    /**
     * createdAt is in epoch seconds. The result goes through buckets in order: under 60 s, then
     * minutes and hours (both floored), then calendar days. Example: 150 s ago gives "2分钟前" and
     * 5400 s ago gives "1小时前". A future createdAt makes the difference negative and returns "刚刚".
     */
    fun formatAnswerTime(createdAt: Int): String {
        val currentTimeSecond = System.currentTimeMillis() / 1000
        val diffTimeSecond = currentTimeSecond - createdAt
        if (diffTimeSecond < 60) {
            return "刚刚"
        }
        if (diffTimeSecond < 60 * 60) {
            return "${diffTimeSecond / 60}分钟前"
        }
        if (diffTimeSecond < 60 * 60 * 24) {
            return "${diffTimeSecond / 60 / 60}小时前"

        }


        val nowDate = Calendar.getInstance()
        val createDate = Calendar.getInstance()
        createDate.timeInMillis = createdAt.toLong() * 1000
        // Counts calendar days, not 24-hour spans, and only within the same year. A recent time
        // from the previous year always falls through to the full date.
        val diffDay = nowDate[Calendar.DAY_OF_YEAR] - createDate[Calendar.DAY_OF_YEAR]
        if (diffDay <= 7 && nowDate[Calendar.YEAR] == createDate[Calendar.YEAR]) {


            return "${diffDay}天前"
        }

        // 返回创建时间
        return formatTime(createdAt.toLong() * 1000, "yyyy年MM月dd日HH:mm")


    }

    fun runByOneHour(funName:String,somthing:()->Unit){
        // A key that was never written reads as 0, so the first call runs. The check is strictly
        // more than one hour.
        val lastSendTime = MMKV.defaultMMKV().decodeLong(funName);
        val currentTime = System.currentTimeMillis();
        if (currentTime - lastSendTime > 60 * 60 * 1000) {
            //是否是超过一小时
            somthing()
            MMKV.defaultMMKV().encode(funName,currentTime)
        }
    }

    /**
     * 达到时间执行
     */
    fun runByTime(funName:String,somthing:()->Unit, time: Long) {
        // Works like runByOneHour, but the interval comes from the caller in milliseconds. Both
        // helpers share the default MMKV key space, so funName decides which timer is used.
        val lastSendTime = MMKV.defaultMMKV().decodeLong(funName)
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastSendTime > time) {
            //是否超过指定时间
            somthing()
            MMKV.defaultMMKV().encode(funName,currentTime)
        }
    }


    fun runByOneTime(funName:String,somthing:()->Unit){
        // A missing key reads as false. Once true is stored, later calls with the same key skip
        // the callback.
        val hasRun = MMKV.defaultMMKV().decodeBool(funName)
        if (!hasRun){
            somthing()
            MMKV.defaultMMKV().encode(funName,true)
        }
    }

}
