package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

import android.app.Activity
import android.content.Context

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitTutorialsResponse
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.downloadutils.openUrlToDownload
import com.talvanor.uptoddapp.host.utils.setLogCat

class ResearchItemClickAction(
    private val context: Context,
    private val kitActivityData: MutableState<KitTutorialsResponse?>
) : () -> Unit {
    override fun invoke() {
        setLogCat(
            "TAG_RESEARCH_ITEM", "ITEM RESERCH " +
                    readKitActivityData(
                        kitActivityData
                    )?.data?.research
        )
        // The download opens only when checkUserInput rejects the research value. The cast
        // requires an Activity context, and the research link is force-unwrapped after the
        // gate has checked it.
        if (!checkUserInput(readKitActivityData(kitActivityData)?.data?.research)) {
            openUrlToDownload(
                context as Activity,
                readKitActivityData(kitActivityData)?.data?.research!!,
                "PLAY_TIME_REPORT",
                ""
            )

        }
    }
}
