/*
 * Opens the booster research link held in shared state through the activity's download helper. It
 * passes a fixed label and a document-viewer URL prefix.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.downloadutils.openUrlToDownload

internal class OpenResearchLinkAction(
    private val context: Context,
    private val researchLink: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Runs only when checkUserInput returns false for the link. The context must be an
        // Activity, or the cast throws.
        if (!researchLink.value.checkUserInput()) {
            (context as Activity).openUrlToDownload(
                researchLink.value,
                "booster_research_link",
                "http://docs.google.com/gview?embedded=true&url="
            )
        }
    }
}
