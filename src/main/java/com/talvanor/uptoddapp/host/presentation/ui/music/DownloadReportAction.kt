/*
 * Opens the report URL, read from the research state through getResearch, with openUrlToDownload
 * under the tag MUSIC_REPORT.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.utils.downloadutils.openUrlToDownload

private class DownloadReportAction(
    private val context: Context,
    private val research: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        openUrlToDownload(context as Activity, getResearch(research), "MUSIC_REPORT", "")
    }
}
