package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.devreport.Baby
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.thicknessHozontalLineColor
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.ShowOverAllGrowth
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.developmentTextView
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.suggestionItem

/**
 * Renders the physical fine feedback of a development report; any missing level of the report
 * yields an empty screen body rather than an error.
 */
@Suppress("SameParameterValue")
internal class DevelopmentReportContent(
    private val developmentReport: DevReportResponse?,
    private val babyName: State<Baby>,
    private val navController: NavController
) {

    @Composable
    operator fun invoke() {

        // Order of children is fixed: Q&A items, then music, memory boosters and kit materials,
        // then a bottom spacer.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Physical fine feedback from the report
            val feedback = developmentReport?.data?.report?.physicalFineFeedback

            // Each list stays null when any link in the chain is null, so the isNullOrEmpty checks
            // below cover both a missing report and an empty list.
            val musicList = feedback?.suggestions?.MUSIC
            val memoryBoosters = feedback?.suggestions?.ACTIVITYPODCAST
            val materials = feedback?.suggestions?.KITTUTORIAL

            // A null feedback or qna draws no Q&A items; a missing baby name is passed as an empty
            // string.
            feedback?.qna?.forEach { qaItem ->
                developmentTextView(qaItem, babyName.value?.name.orEmpty())
            }

            // Suggestions section
            if (!musicList.isNullOrEmpty()) {
                // Music is drawn first, so it carries no divider above it; the later sections draw
                // one only when shown.
                suggestionItem(
                    title = "Suggested Music",
                    descriptionBaby = "We recommend the following music from the Neural Music section:",
                    items = musicList,
                    onViewAllItem = NavigateToMusicList(navController)
                )
            }

            if (!memoryBoosters.isNullOrEmpty()) {
                // The divider sits inside the condition, so a skipped section leaves no stray
                // line.
                horizontalLine(0, 0, 0, 24, 6, thicknessHozontalLineColor)
                // Memory boosters use the growth layout instead of suggestionItem, with the same
                // view-all wiring.
                ShowOverAllGrowth(
                    categoryName = "Suggested Memory Boosters",
                    descriptionModel = "We recommend the following boosters from the Memory Boosters section:",
                    suggestions = memoryBoosters,
                    onViewAllClick = NavigateToMemoryBoosters(navController)
                )
            }

            if (!materials.isNullOrEmpty()) {
                horizontalLine(0, 0, 0, 24, 6, thicknessHozontalLineColor)
                suggestionItem(
                    title = "Suggested Kit Material",
                    descriptionBaby = "We recommend the following materials from the Kit:",
                    items = materials,
                    onViewAllItem = NavigateToKitTutorialList(navController)
                )
            }

            // Keeps 40dp below the last section even when every section is skipped.
            Spacer(modifier = Modifier.height(40.dp))
        }


    }

}
