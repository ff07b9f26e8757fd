package ru.mivorix.utils

import org.joda.time.DateTime

object DataUtils {
    /**
     * Builds a [DateTime] from a date in the form `yyyyMMdd` and a time containing `HH:mm:ss`.
     * Returns null when year, month or day could not be read.
     * */
    fun getDateTime(date: String?, time: String?): DateTime? {
        var year = 0
        var month = 0
        var day = 0
        // A date shorter than 8 characters leaves year, month and day at 0, so the result is null.
        if (date == null || date.length < 8) {

        } else {
            try {
                year = date.substring(0, 4).toInt()
                month = date.substring(4, 6).toInt()
                day = date.substring(6, 8).toInt()
            }
            catch (e: Exception) { }
        }

        var hour = 0
        var minute = 0
        var second = 0
        if (time == null) {

        } else {
            // Takes the first HH:mm:ss anywhere in time; text around it is ignored. For example,
            // "at 09:30:15" gives 9, 30 and 15.
            val regex = Regex("(\\d\\d:\\d\\d:\\d\\d)")
            regex.find(time)?.let {
                if (it.value.length >= 8) {
                    try {
                        hour = it.value.substring(0, 2).toInt()
                        minute = it.value.substring(3, 5).toInt()
                        second = it.value.substring(6, 8).toInt()
                    } catch (e: Exception) { }
                }
            }
        }
        // When time is missing or unmatched, the result falls at midnight.
        return if (year > 0 && month > 0 && day > 0) {
            DateTime(year, month, day, hour, minute, second)
        } else {
            null
        }
    }
}
