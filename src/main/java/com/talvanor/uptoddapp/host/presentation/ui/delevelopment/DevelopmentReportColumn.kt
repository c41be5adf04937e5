/*
 * Draws the cognitive part of a development report as a padded column: one text block for each
 * question-and-answer entry, then up to four suggestion groups. Each group appears only when its
 * list is non-empty. Activities and boosters use ShowOverAllGrowth, while music and kit use
 * suggestionItem. Each group gets a click handler built from the same nullable NavController. The
 * baby's name is read from observed State, so a change to it recomposes the answer texts.
 */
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
 * Instances are themselves composable lambdas, so callers invoke the object as content. All data
 * comes in through read-only constructor parameters.
 */
internal class DevelopmentReportColumn(
    private val developmentReport: DevReportResponse,
    private val babyName: State<Baby?>,
    private val navController: NavController?
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only 16dp of horizontal padding is applied. Vertical spacing comes from the dividers and
        // the trailing spacer.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A missing report or cognitive feedback shows no answers.
            for (item in developmentReport.data.report?.cognitiveFeedback?.qna.orEmpty()) {
                // The name is re-read on every pass. A null Baby or a null name falls back to an
                // empty string, so developmentTextView always gets a non-null name.
                var t = ""
                val getName = babyName.value
                if (getName != null) {
                    t = getName.name ?: ""
                }
                developmentTextView(item, t)

            }



            // Each list is reached through safe calls, so a missing level anywhere in the chain
            // leaves it null, which isNullOrEmpty below treats like an empty list.
            val activitiesList =
                developmentReport?.data?.report?.cognitiveFeedback?.suggestions?.ACTIVITYPODCAST

            val boosterList =
                developmentReport?.data?.report?.cognitiveFeedback?.suggestions?.BOOSTER

            val musicList =
                developmentReport?.data?.report?.cognitiveFeedback?.suggestions?.MUSIC

            val KitList =
                developmentReport?.data?.report?.cognitiveFeedback?.suggestions?.KITTUTORIAL

            if (!activitiesList.isNullOrEmpty()) {
                ShowOverAllGrowth(
                    title = "Suggested Activities",
                    description = "We recommend the following activities from the Playtime Engagement section:",
                    listOfActivity = activitiesList,
                    listener = NavigateToPlayTimeDetail(navController)
                )
            }
            if (!boosterList.isNullOrEmpty()) {
                // The divider is tied to this group, not to the one above. When activities are
                // empty but boosters are not, the column opens with this line.
                horizontalLine(0, 0, 0, 24, 6, thicknessHozontalLineColor)
                ShowOverAllGrowth(
                    title = "Suggested Memory Boosters",
                    description = "We recommend the following boosters from the Memory Boosters section:",
                    listOfActivity = boosterList,
                    listener = MemoryBoosterNavigation(navController = navController)
                )
            }
            // The handlers for music and kit ignore which item was tapped and always open a list
            // screen, unlike the booster handler, which opens a detail route.
            if (!musicList.isNullOrEmpty()) {
                horizontalLine(0, 0, 0, 24, 6, thicknessHozontalLineColor)
                suggestionItem(
                    title = "Suggested Music",
                    description = "We recommend the following music from the Neural Music section:",
                    listOfActivity = musicList,
                    listener = SuggestedMusicNavigation(navController = navController)
                )

            }
            if (!KitList.isNullOrEmpty()) {
                horizontalLine(0, 0, 0, 24, 6, thicknessHozontalLineColor)
                suggestionItem(
                    title = "Suggested Kit Material",
                    description = "We recommend the following materials from the Kit:",
                    listOfActivity = KitList,
                    listener = SuggestedKitNavigation(navController = navController)
                )
            }
            // Leaves 40dp of blank space at the end, even when every group above is empty.
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}
