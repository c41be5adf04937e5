/*
 * Renders the suggestions part of a development report as a padded column: question-and-answer
 * feedback first, then up to three suggestion sections for music, memory boosters and kit
 * material. All content comes from physicalFineFeedback, so a null report or a null link in that
 * chain leaves only the bottom spacer. Each section appears only when its list has items, and the
 * boosters and kit sections each get a divider above them.
 */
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
import com.talvanor.uptoddapp.host.presentation.theme.thicknessHozontalLineColor
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.ShowOverAllGrowth
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.developmentTextView
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.suggestionItem

/**
 * Reading babyName.value during composition subscribes this content to that state, so changing the
 * selected baby recomposes the feedback text.
 */
class DevelopmentTrackerSuggestionsContent(
    private val developmentReport: DevReportResponse?,
    private val babyName: MutableState<Baby?>,
    private val navController: NavController?,
) {


    @Composable
    operator fun invoke() {
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            // The three lists are keyed MUSIC, ACTIVITYPODCAST and KITTUTORIAL, and any null along
            // the safe-call chain makes them null.
            val getSuggestions = developmentReport?.data?.report?.physicalFineFeedback
            val getSuggestedMusic = getSuggestions?.suggestions?.MUSIC
            val getSuggestedBoosters = getSuggestions?.suggestions?.ACTIVITYPODCAST
            val getSuggestedKitMaterial = getSuggestions?.suggestions?.KITTUTORIAL

            getSuggestions?.qna?.forEach { feedback ->
                val babyName = babyName.value?.name ?: ""
                developmentTextView(feedback,babyName)
            }


            // isNullOrEmpty skips both a missing list and an empty one, so no heading is drawn
            // without items.
            if (!getSuggestedMusic.isNullOrEmpty()) {
                suggestionItem(
                    title = "Suggested Music",
                    description = "We recommend the following music from the Neural Music section:",
                    musicList = getSuggestedMusic,
                    clickOnItem = MusicSuggestionClick(navController)
                )


            }

            if (!getSuggestedBoosters.isNullOrEmpty()) {

                // Music has no divider because it follows the feedback text directly.
                horizontalLine(0.dp, 0.dp, 0.dp, 24.dp, 6.dp, thicknessHozontalLineColor)
                ShowOverAllGrowth(
                    "Suggested Memory Boosters",
                    description = "We recommend the following boosters from the Memory Boosters section:",
                    growthData = getSuggestedBoosters,
                    clickOnItem = BoosterSuggestionClick(navController)
                )
            }

            if (!getSuggestedKitMaterial.isNullOrEmpty()) {
                horizontalLine(0.dp, 0.dp, 0.dp, 24.dp, 6.dp, thicknessHozontalLineColor)
                // Kit items reuse suggestionItem by passing the kit list through its musicList
                // parameter.
                suggestionItem(
                    title = "Suggested Kit Material",
                    description = "We recommend the following materials from the Kit:",
                    musicList = getSuggestedKitMaterial,
                    clickOnItem = KitSuggestionClick(navController)
                )

            }

            // This spacer is drawn even when every section is skipped.
            Spacer(Modifier.height(40.dp))
        }
    }

}
