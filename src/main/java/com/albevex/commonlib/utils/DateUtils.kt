/*
 * Formats epoch-millisecond timestamps and the current time into date strings, and turns second or
 * millisecond counts into clock-style text such as "01:02:05". Every formatting method builds its
 * own SimpleDateFormat in the device's default time zone, so no formatter is shared between calls.
 * The duration helpers split a count into hours, minutes and seconds with integer division and
 * zero-pad each part to two digits. getTaskTimeStr compares a past timestamp with the current
 * clock and picks a relative phrase from the millisecond thresholds declared at the end of the
 * object.
 */
package com.albevex.commonlib.utils

import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {
    /**
     * Mutable at runtime: reassigning it changes the output of long2yyyyMMddHHmmss for every later
     * caller.
     */
    var DATE_FORMAT_PATTERN_YMD_HMS = "yyyy-MM-dd HH:mm:ss"
    private const val yyyyMMdd_HHmmss = "yyyyMMdd_HHmmss"
    private const val yyyyMMdd_HHmm = "yyyyMMdd_HHmm"
    private const val yyyyMMdd = "yyyy-MM-dd"
    private const val MMddyyyy = "MM-dd-yyyy"
    const val yyyy_MM_dd_HH_mm_ss = "yyyy_MM_dd_HH_mm_ss"
    /**
     * Formats the current time with whatever pattern the caller passes, not a fixed one.
     */
    fun yyyyMMddHHmmss(format: String): String {
        return SimpleDateFormat(format).format(Date(System.currentTimeMillis()))
    }

    fun long2yyyyMMdd(mm: Long): String {
        val sdf = SimpleDateFormat(yyyyMMdd)
            val dat = Date(mm)
            // A timestamp of 0 is treated as unset and gives an empty string instead of the epoch
            // date.
            return if (mm == 0L) "" else sdf.format(dat)
    }

    fun long2yyyyMMddHHmmss(mm: Long): String {
        val sdf = SimpleDateFormat(DATE_FORMAT_PATTERN_YMD_HMS)
        val dat = Date(mm)
        return if (mm == 0L) "" else sdf.format(dat)
    }

    fun long2MMddyyyy(mm: Long): String {
        val sdf = SimpleDateFormat(MMddyyyy)
        val dat = Date(mm)
        return if (mm == 0L) "" else sdf.format(dat)
    }

    fun yyyyMMdd_HHmm(): String {
        return SimpleDateFormat(yyyyMMdd_HHmm).format(Date(System.currentTimeMillis()))

    }

    //根据进度显示时间
    fun progress2Time(progress: Int): String {
        var minuteString = (progress / 60).toString()
        // Minutes are padded below 10, left as they are from 10 to 59, and wrapped modulo 60 from
        // 60 up so the hour part carries the rest; e.g. 3725 seconds gives 62 minutes, wrapped to
        // "02", and with hour 1 and second 5 the result is "01:02:05".
        if (progress / 60 < 10) {
            minuteString = "0$minuteString"
        } else if (progress / 60 >= 60) {
            val minute = progress / 60 % 60
            minuteString = if (minute < 10) {
                "0$minute"
            } else {
                minute.toString()
            }
        }
        var secondString = (progress % 60).toString()
        if (progress % 60 < 10) {
            secondString = "0$secondString"
        }
        var hour = progress / 3600
        var result: String
        // The hour field appears only when nonzero, so 125 seconds prints "02:05".
        if (hour == 0) {
            result = "$minuteString:$secondString"
        } else {
            if (progress / 3600 < 10) {
                result = "0$hour"
            } else {
                result = hour.toString()
            }
            result = "$result:$minuteString:$secondString"
        }
        return result
    }

    /**
     * 直接显示时间
     */
    fun duration2Time(duration: Long): String {
        // Anything under one second, negatives included, prints as "00:00"; above that the steps
        // match progress2Time after dividing by 1000, so 3,725,000 ms gives "01:02:05".
        if (duration < 1000) {
            return "00:00"
        }
        var minuteString = (duration / 1000 / 60).toString()
        if ((duration / 1000 / 60) < 10) {
            minuteString = "0$minuteString"
        } else if ((duration / 1000 / 60) >= 60) {
            val minute = duration / 1000 / 60 % 60
            minuteString = if (minute < 10) {
                "0$minute"
            } else {
                minute.toString()
            }
        }
        var secondString = (duration / 1000 % 60).toString()
        if (duration / 1000 % 60 < 10) {
            secondString = "0$secondString"
        }
        var hour = duration / 1000 / 3600
        var result: String
        if (hour == 0L) {
            result = "$minuteString:$secondString"
        } else {
            if (duration / 1000 / 3600 < 10) {
                result = "0$hour"
            } else {
                result = hour.toString()
            }
            result = "$result:$minuteString:$secondString"
        }
        return result
    }

    /**
     * 以毫秒为单位,换算成分秒格式
     *
     * @param msText
     * @return xx:xx
     */
    fun ms2Time(msText: Double): String {
        val ms = msText.toLong()
        val second = ms / 1000
        // Minutes are not wrapped into hours here, so 3,725,000 ms prints "62:05"; the hour value
        // below does not change the result.
        var minuteString = (second / 60).toString()
        if (second / 60 < 10) {
            minuteString = "0$minuteString"
        }
        var secondString = (second % 60).toString()
        if (second % 60 < 10) {
            secondString = "0$secondString"
        }
        val hour = second / 60 / 60
        return if (hour == 0L) {
            "$minuteString:$secondString"
        } else {
            "$minuteString:$secondString"
        }
    }


    /**
     * 将毫秒数转换成 DateModel(分、秒、毫秒)
     */
    fun progressTimeModel(ms: Long): DateModel {
        if (ms <= 0) return DateModel("00", "00", "000")
        val second = ms / 1000
        val minuteString = (second / 60).toString()
        // Milliseconds are padded to three digits, so 5 becomes "005" and 45 becomes "045"; e.g.
        // 61,005 ms yields minute "01", second "01" and millis "005".
        var millisString = (ms % 1000).toString()
        if (ms % 1000 in 10..99) {
            millisString = "0" + ms % 1000
        } else if (ms % 1000 < 10) {
            millisString = "00" + ms % 1000
        }

        var secondString = (second % 60).toString()
        if (second % 60 < 10) {
            secondString = "0$secondString"
        }
        return DateModel(
            if ((second / 60) < 10) "0$minuteString" else minuteString,
            secondString,
            millisString
        )
    }

    private fun getTimeInterval(time: Long): Int {
        return (time / 1000).toInt()
    }

    fun getTaskTimeStr(taskEndTime: Long): String {
        val timeDiff: Long = System.currentTimeMillis() - taskEndTime
        // A future end time gives a negative difference and falls into the first branch. Months
        // are fixed 30-day blocks and years 360 days, matching the constants below; e.g. a
        // two-hour difference of 7,200,000 ms gives 7200 / 3600 = 2 and the text "2小时前".
        return if (timeDiff <= MINUTE_MILLIS) {
            "刚刚"
        } else if (timeDiff < HOUR_MILLIS) {
            "${getTimeInterval(timeDiff) / 60}分钟前"
        } else if (timeDiff < DAY_MILLIS) {
            "${getTimeInterval(timeDiff) / 3600}小时前"
        } else if (timeDiff < MONTH_MILLIS) {
            "${getTimeInterval(timeDiff) / 86400}天前"
        } else if (timeDiff < YEAR_MILLIS) {
            "${getTimeInterval(timeDiff) / 2592000}个月前"
        } else "${getTimeInterval(timeDiff) / 31104000}年前"
    }

    private const val SECOND_MILLIS = 1000L
    private const val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private const val DAY_MILLIS = 24 * HOUR_MILLIS
    private const val MONTH_MILLIS = 30 * DAY_MILLIS
    private const val YEAR_MILLIS = 12 * MONTH_MILLIS
}
