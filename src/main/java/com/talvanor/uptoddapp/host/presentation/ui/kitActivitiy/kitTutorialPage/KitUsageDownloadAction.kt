/*
 * A callable click action that opens the kit's kitUsage link through openUrlToDownload, with the
 * label "PLAY_TIME_REPORT". It reads kitActivityData when invoked, so it uses whatever the
 * response handler last stored.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitTutorialsResponse
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.downloadutils.openUrlToDownload

class KitUsageDownloadAction(
    private val context: Context,
    private val kitActivityData: MutableState<KitTutorialsResponse?>
) : () -> Unit {
    override fun invoke() {
        // Gated on kitUsage and downloads the kitUsage link; a non-Activity context
        // throws.
        if (!checkUserInput(readKitActivityData(kitActivityData)?.data?.kitUsage)) {
            // The !! throws a NullPointerException if kitUsage is null once the gate has been
            // passed.
            openUrlToDownload(
                context as Activity,
                readKitActivityData(kitActivityData)?.data?.kitUsage!!,
                "PLAY_TIME_REPORT",
                ""
            )

        }
    }

}
