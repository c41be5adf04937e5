/*
 * Helpers for community posts: they tag media entries as image or video by file extension and turn
 * elapsed or remaining time into short labels. getImageList wraps each media detail with the type
 * chosen by getMediaType. The two time formatters pick the largest whole unit that is positive,
 * with a long or compact suffix.
 */
package com.talvanor.uptoddapp.host.presentation.common.community

import com.talvanor.uptoddapp.host.domain.model.community.ViewPost
import com.talvanor.uptoddapp.host.domain.model.community.post.MediaUrlDetail
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Minutes

fun getImageList(data: List<MediaUrlDetail>?): List<ViewPost> {
    val imageList = ArrayList<ViewPost>()
    data?.forEach { detail ->
        var mediaUrl = detail.mediaUrl ?: ""
        var mediaType = getMediaType(mediaUrl)
            imageList.add(ViewPost(mediaType, detail))

    }
    return imageList
}

fun getMediaType(url: String): String {

    // Root locale lowercasing lets "PHOTO.JPG" match ".jpg" whatever the device language is.
    val value: String = url.lowercase(Locale.ROOT)

    // Extensions not listed also give IMAGE, so only the five video endings yield VIDEO.
    return if (value.endsWith(".jpg") || value.endsWith(".jpeg") || value.endsWith(".png") || value.endsWith(
            ".gif"
        ) || value.endsWith(".bmp")
    ) {
        "IMAGE"
    } else if (value.endsWith(".mp4") || value.endsWith(".avi") || value.endsWith(".mov") || value.endsWith(
            ".wmv"
        ) || value.endsWith(".flv")
    ) {
        "VIDEO"
    } else {
        "IMAGE"
    }

}


fun Long.readableFeedPostTime(isFullSize: Boolean = true): String {
    val now = System.currentTimeMillis()
    val value = now - this

    val difference = value

    // Each unit truncates the whole span, e.g. 90,000,000 ms gives 1 day, 25 hours and 1500
    // minutes, so the day branch wins: "1 days ago".
    val days = TimeUnit.MILLISECONDS.toDays(difference)
    val hours = TimeUnit.MILLISECONDS.toHours(difference)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(difference)

    // A timestamp in the future makes the difference negative, so every check fails and "Just now"
    // is returned.
    return if (days > 0) {
        "$days${if (isFullSize) " days ago" else "d"}"
    } else if (hours > 0) {
        "$hours${if (isFullSize) " hours ago" else "h"}"
    } else if (minutes > 0) {
        "$minutes${if (isFullSize) " minutes ago" else "m"}"
    } else {
        "${if (isFullSize) "Just now" else "now"}"
    }
}

fun DateTime.readablePollClosingPostTime(isFullSize: Boolean = true): String {
    val start: DateTime = DateTime.now()
    // Joda counts whole units from now to this time, so a closing time already passed gives
    // negatives and reads "Just now".
    val dayDifference = Days.daysBetween(start, this).days
    val hourDifference = Hours.hoursBetween(start, this).hours
    val minuteDifference = Minutes.minutesBetween(start, this).minutes

    return if (dayDifference > 0) {
        "$dayDifference${if (isFullSize) " days left" else "d"}"
    } else if (hourDifference > 0) {
        "$hourDifference${if (isFullSize) " hours left" else "h"}"
    } else if (minuteDifference > 0) {
        "$minuteDifference${if (isFullSize) " minutes left" else "m"}"
    } else {
        "${if (isFullSize) "Just now" else "now"}"
    }
}
