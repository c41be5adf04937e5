/*
 * Fills Bundles with video engagement details for completion, pause and leaving. Each Bundle is
 * keyed by feature screen and engagement time, and completion and leaving also add the video
 * title.
 */
package com.talvanor.uptoddapp.host.utils

import android.os.Bundle

object VideoEventTracker {

    fun setVideoEventOnComplete(screenType: String, time: Long, videoTittle: String) {
        val bundle = Bundle()
        bundle.apply{
            putString("Feature_Screen", screenType)
            // The time is stored as a string rather than a long.
            putString("Video_Engagement_Time", time.toString())
            putString("Video_Completed", videoTittle)
        }
    }

    fun setVideoEventOnPause(screenType: String, time: Long) {
        val bundle = Bundle()
        bundle.apply{
            putString("Feature_Screen", screenType)
            putString("Video_Engagement_Time", time.toString())
        }
    }

    fun setVideoEventOnAbscond(screenType: String, time: Long, videoTittle: String) {
        val bundle = Bundle()
        bundle.apply{
            putString("Feature_Screen", screenType)
            putString("Video_Engagement_Time", time.toString())
            putString("Video_Abscond", videoTittle)
        }
    }

}
