/*
 * Reads the four recommendation lists from the report response and renders each non-empty one as a
 * titled section in a fixed order: activities, boosters, music, kit. Each section gets its own
 * click action, and all four actions are built from the same navController, which may be null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.ThicknessHozontalLineColor
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.ShowOverAllGrowth
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.suggestionItem

// Recommendations card (OverAllRecommendations).
// Each category is shown only when it has items.
@Composable
internal fun DevReportRecommendationsContent(
    developmentReport: DevReportResponse,
    navController: NavController?
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null anywhere along data, report or overallRecommendations makes all four lists null,
        // so every section is skipped and only the spacer remains.
        val recommendations = developmentReport.data?.report?.overallRecommendations
        val activities = recommendations?.ACTIVITYPODCAST
        val boosters = recommendations?.BOOSTER
        val neural = recommendations?.MUSIC
        val kit = recommendations?.KITTUTORIAL

        // isNullOrEmpty skips a section both when the list is absent and when it has zero items,
        // so a title never appears without entries.
        if (!activities.isNullOrEmpty()) {
            ShowOverAllGrowth(
                title = "Suggested Activities",
                description = "We recommend the following activities from the Playtime Engagement section:",
                listOfActivity = activities,
                listener = SuggestedActivityClickAction(navController)
            )
        }

        if (!boosters.isNullOrEmpty()) {
            // Each divider belongs to the section below it, so when activities is empty and
            // boosters is present, the column opens with a divider.
            horizontalLine(0, 0, 0, 24, 6, ThicknessHozontalLineColor)
            ShowOverAllGrowth(
                title = "Suggested Memory Boosters",
                description = "We recommend the following boosters from the Memory Boosters section:",
                listOfActivity = boosters,
                listener = SuggestedBoosterClickAction(navController)
            )
        }

        if (!neural.isNullOrEmpty()) {
            horizontalLine(0, 0, 0, 24, 6, ThicknessHozontalLineColor)
            // Music and kit use suggestionItem instead of ShowOverAllGrowth, but they pass the
            // same title, description, list and listener arguments.
            suggestionItem(
                title = "Suggested Music",
                description = "We recommend the following music from the Neural Music section:",
                listOfActivity = neural,
                listener = SuggestedMusicClickAction(navController)
            )
        }

        if (!kit.isNullOrEmpty()) {
            horizontalLine(0, 0, 0, 24, 6, ThicknessHozontalLineColor)
            suggestionItem(
                title = "Suggested Kit Material",
                description = "We recommend the following materials from the Kit:",
                listOfActivity = kit,
                listener = SuggestedKitClickAction(navController)
            )
        }

        // This spacer is drawn in every case, so an all-empty report still leaves a 40 dp gap.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
