/*
 * Callback that hands the current research link to openUrlToDownload on the Activity behind the
 * given Context.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.downloadutils.openUrlToDownload

class OpenResearchUrlAction(private val context: Context, private val researchURL: MutableState<String>) :
    () -> Unit {
    /**
     * researchURL is read at call time, so any later change to the state is picked up, and the tag
     * "grand_maa_tips" is passed alongside it.
     */
    override fun invoke() {
        (context as Activity?)?.openUrlToDownload(
            researchURL.value,
            "grand_maa_tips",
            fileName = "http://docs.google.com/gview?embedded=true&url="
        )
    }
}
