/*
 * Callback that passes the tutorial address to the Activity's download helper, tagged with a fixed
 * refer-and-earn label and a document-viewer URL prefix.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import android.app.Activity
import android.content.Context

import com.talvanor.uptoddapp.host.utils.downloadutils.openUrlToDownload

/** Opens tutorial document */
internal class OpenTutorialAction(
    private val context: Context,
    private val tutorial: String?
) : () -> Unit {
    /**
     * The context must be an Activity or the cast throws; a null tutorial is sent as an empty
     * string.
     */
    override fun invoke() {
        (context as Activity).openUrlToDownload(
            tutorial.orEmpty(),
            "REFER_AND_EARN",
            "http://docs.google.com/gview?embedded=true&url="
        )
    }
}
