/*
 * Holds a time value split into minutes, seconds and milliseconds, each kept as text.
 */
package com.albevex.commonlib.utils

data class DateModel(
    var minutes: String,
    var sec: String,
    var milliSecond: String
)
{
    override fun toString(): String
    {
        return "DateModel(minutes='$minutes', sec='$sec', milliSecond='$milliSecond')"
    }
}
