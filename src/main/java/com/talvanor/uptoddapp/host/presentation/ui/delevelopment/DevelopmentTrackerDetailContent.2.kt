package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.devreport.Baby
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.getThicknessHozontalLineColor
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.ShowOverAllGrowth
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.developmentTextView
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.suggestionItem

/**
 * Renders the physical feedback of a development report: one text block per question, then the
 * music, memory booster and kit suggestions. A null report or missing sections render only the
 * bottom spacer.
 */
@Composable
fun DevelopmentTrackerDetailContent(
    developmentReport: DevReportResponse?,
    babyName: MutableState<Baby?>,
    navController: NavController?
) {
    val modifier = Modifier
        .padding(horizontal = 16.dp)

    // Safe calls all the way down mean any missing level yields null, and each section below is
    // skipped rather than failing.
    val report = developmentReport?.data?.report
    val physicalFeedback = report?.physicalFeedback
    // The variable names do not match the keys: MUSIC feeds the music section, ACTIVITYPODCAST the
    // memory boosters and KITTUTORIAL the kit materials.
    val overAllGrowth = physicalFeedback?.suggestions?.MUSIC
    val criticalMilestone = physicalFeedback?.suggestions?.ACTIVITYPODCAST
    val physicalDevGuidance = physicalFeedback?.suggestions?.KITTUTORIAL
    val physicalDevelopmentResponse = physicalFeedback?.qna
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (!physicalDevelopmentResponse.isNullOrEmpty()) {
            for (physicalDevelopment in physicalDevelopmentResponse) {
                // A missing baby or name passes an empty string instead of null.
                developmentTextView(physicalDevelopment, babyName.value?.name ?: "")
            }
        }

        if (!overAllGrowth.isNullOrEmpty()) {
            suggestionItem("Suggested Music",
                "We recommend the following music from the Neural Music section:",
                list = overAllGrowth, onClick = MusicListClick(navController)
            )
        }

        if (!criticalMilestone.isNullOrEmpty()) {
            // The divider is drawn only when this section is shown, so no divider appears without
            // content below it.
            horizontalLine(0, 0, 0, 24, 6, getThicknessHozontalLineColor())
            ShowOverAllGrowth(
                "Suggested Memory Boosters",
                "We recommend the following boosters from the Memory Boosters section:",
                list = criticalMilestone!!, onClick = MemoryBoosterClick(navController))
        }

        /**
         * Physical Development Guidance
         */
        if (!physicalDevGuidance.isNullOrEmpty()) {
            horizontalLine(0, 0, 0, 24, 6, getThicknessHozontalLineColor())
            suggestionItem("Suggested Kit Material",
                "We recommend the following materials from the Kit:",
                list = physicalDevGuidance!!, onClick = KitTutorialClick(navController)
            )
        }

        // Bottom spacing is always added, even when every section is empty.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
