/*
 * Builds a click callback that passes the research paper URL from an account response to
 * openUrlToDownload on the hosting Activity. Along with the URL it passes a fixed label string and
 * a Google Docs viewer prefix; how they are used is up to openUrlToDownload.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import android.app.Activity
import android.content.Context

import com.talvanor.uptoddapp.host.domain.model.account.AccountInformationResponse
import com.talvanor.uptoddapp.host.utils.downloadutils.openUrlToDownload

/**
 * The response is captured at construction, so newer account data needs a new instance.
 */
internal class ResearchPaperDownloadClick(

    private val context: Context,

    private val response: AccountInformationResponse

) : () -> Unit {

    override fun invoke() {

        downloadResearchPaper()

    }

    /**
     * The cast throws if context is not an Activity, and !! throws if talvanorResearchPaper is null.
     */
    private fun downloadResearchPaper() {

        (context as Activity).openUrlToDownload(

            response.data.talvanorResearchPaper!!,

            "PLAY_TIME_REPORT",

            "http://docs.google.com/gview?embedded=true&url="

        )

    }

}
