/*
 * A callback that passes the research URL state, read when invoked, to openUrlToDownload, tagged
 * FREE_MUSIC_SCREEN.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.utils.downloadutils.openUrlToDownload

internal class OpenResearchDownload(
    private val context: Context,
    private val researchUrl: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // context must be an Activity, or the cast throws ClassCastException.
        openUrlToDownload(
            context as Activity,
            readResearchUrl(researchUrl),
            "FREE_MUSIC_SCREEN",
            ""
        )
    }
}
