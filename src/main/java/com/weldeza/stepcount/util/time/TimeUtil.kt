package com.weldeza.stepcount.util.time

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Time <-> text in the device's zone.
 */
object TimeUtil {
    private const val DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss"

    /** The time (ms) written with the given SimpleDateFormat pattern. */
    @JvmStatic
    fun formatTime(millis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(millis)

    /** The time (ms) of a "yyyy-MM-dd HH:mm:ss" text; -1 for text that is not one. */
    @JvmStatic
    fun parseTime(text: String): Long = try {
        SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(text)?.time ?: -1L
    } catch (e: ParseException) {
        -1L
    }
}
