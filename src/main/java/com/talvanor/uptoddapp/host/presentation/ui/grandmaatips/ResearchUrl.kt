package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import android.app.Activity
import android.content.Context
import com.talvanor.uptoddapp.host.utils.downloadutils.openUrlToDownload

/** Opens the tips' research report, as OpenResearchUrlAction does for the detail screen. */
fun researchUrl(context: Context, url: String) {
    (context as Activity?)?.openUrlToDownload(
        url,
        "grand_maa_tips",
        fileName = "http://docs.google.com/gview?embedded=true&url="
    )
}
