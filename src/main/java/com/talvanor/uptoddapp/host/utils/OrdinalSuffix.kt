/*
 * Picks the suffix from the last two digits first, then from the last digit.
 */
package com.talvanor.uptoddapp.host.utils

/**
 * The number with its English ordinal suffix, as the report and month titles show it: 1 -> "1st",
 * 2 -> "2nd", 3 -> "3rd", 4 -> "4th", 11..13 -> "11th".."13th", 21 -> "21st".
 */
fun Int.getOrdinalSuffix(): String {
    // Testing % 100 first turns 111 into "111th" rather than "111st".
    val suffix = if (this % 100 in 11..13) "th" else when (this % 10) {
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
    }
    return "$this$suffix"
}
