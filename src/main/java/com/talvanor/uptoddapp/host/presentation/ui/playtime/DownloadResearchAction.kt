/*
 * Opens the research report URL for download and tags it PLAY_TIME_REPORT.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.downloadutils.openUrlToDownload

internal class DownloadResearchAction(
    private val context: Context,
    private val researchUrlDelegate: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The cast throws ClassCastException unless the context is an Activity. The URL is read
        // when the action runs, so it sees the latest state value.
        openUrlToDownload(
            context as Activity,
            researchUrlDelegate.value,
            "PLAY_TIME_REPORT",
            ""
        )
    }
}
