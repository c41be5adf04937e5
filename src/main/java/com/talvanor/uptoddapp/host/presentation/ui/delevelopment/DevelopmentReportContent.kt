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
import com.talvanor.uptoddapp.host.presentation.theme.ThicknessHozontalLineColor
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.ShowOverAllGrowth
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.developmentTextView
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.suggestionItem

class DevelopmentReportContent(
    private val developmentReport: DevReportResponse,
    private val babyName: MutableState<Baby?>,
    private val navController: NavController?,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp), // Main content padding
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Here data and report are read without safe calls, unlike the suggestion lookups
            // below, so this line requires both to be present.
            developmentReport.data.report.cognitiveFeedback.qna.forEach {
                developmentTextView(
                    cognitiveQna = it,
                    babyName.value?.name ?: ""
                )
            }
            val suggestedPlaytimeFeatures =
                developmentReport.data?.report?.cognitiveFeedback?.suggestions?.ACTIVITYPODCAST
            val suggestedMemoryBooster =
                developmentReport.data?.report?.cognitiveFeedback?.suggestions?.BOOSTER
            // Reads the same BOOSTER list as suggestedMemoryBooster, so the music section shows
            // whenever the booster section does and lists the same items.
            val suggestedMemoryBoosterData =
                developmentReport.data?.report?.cognitiveFeedback?.suggestions?.BOOSTER
            val suggestedKit =
                developmentReport.data?.report?.cognitiveFeedback?.suggestions?.KITTUTORIAL
            // Each section is drawn only for a non-null, non-empty list; an empty list shows
            // neither the header nor the divider.
            if (suggestedPlaytimeFeatures.isNullOrEmpty().not())
                ShowOverAllGrowth(
                    "Suggested Activities",
                    "We recommend the following activities from the Playtime Engagement section:",
                    itemsList = suggestedPlaytimeFeatures,
                    onItemClick = NavigateToPlayTimeDetail(navController)
                )

            // Memory Booster
            if (suggestedMemoryBooster.isNullOrEmpty().not()) {
                // The divider sits inside the condition so no separator appears above a section
                // that is skipped.
                horizontalLine(0, 0, 0, 24, 6, ThicknessHozontalLineColor)
                ShowOverAllGrowth(
                    "Suggested Memory Boosters",
                    "We recommend the following boosters from the Memory Boosters section:",
                    itemsList = suggestedMemoryBooster,
                    onItemClick = NavigateToBoosterDetail(navController)
                )
            }
            if (suggestedMemoryBoosterData.isNullOrEmpty().not()) {
                horizontalLine(0, 0, 0, 24, 6, ThicknessHozontalLineColor)
                suggestionItem(
                    "Suggested Music",
                    "We recommend the following music from the Neural Music section:",
                    itemsList = suggestedMemoryBoosterData,
                    onItemClick = NavigateToMusicList(navController)
                )
            }
            //kit suggestions
            if (suggestedKit.isNullOrEmpty().not()) {
                horizontalLine(0, 0, 0, 24, 6, ThicknessHozontalLineColor)
                suggestionItem(
                    "Suggested Kit Material",
                    "We recommend the following materials from the Kit:",
                    itemsList = suggestedKit,
                    onItemClick = NavigateToKitTutorialList(navController)
                )
            }
            // Bottom space after the last section so it is not flush with the screen edge.
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}
