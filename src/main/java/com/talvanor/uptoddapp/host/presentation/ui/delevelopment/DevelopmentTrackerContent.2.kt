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
 * Every source is nullable: a missing report, baby or controller makes the screen render less or
 * makes clicks do nothing, and never throws.
 */
class DevelopmentTrackerContent(
    private val developmentReport : DevReportResponse?,
    private val babyName : State<Baby?>,
    private val navController: NavController?) {
    @Composable
    operator fun invoke() {
        // Each lookup below is null-safe, so a missing report, data, report or feedback leaves all
        // four values null.
        val data = developmentReport?.data?.report?.languageFeedback
        val music = data?.suggestions?.MUSIC
        val activitypodcast = data?.suggestions?.ACTIVITYPODCAST
        val kitTutorial = data?.suggestions?.KITTUTORIAL
        val qna = data?.qna

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            // Null or empty qna draws no question rows; the baby's name falls back to an empty
            // string when the baby or name is null.
            qna?.forEach {
                developmentTextView(it, babyName.value?.name?:"")
            }




            // Music comes first and is the only section drawn without a divider above it, so a
            // divider never sits under the qna rows alone.
            if (!music.isNullOrEmpty()) {
                suggestionItem(
                    title = "Suggested Music",
                    description = "We recommend the following music from the Neural Music section:",
                    list = music,
                    onItemClick = MusicSuggestionClick(navController)
                )
            }
            // Each later section draws its own divider, so a divider only appears when its section
            // has items.
            if (!activitypodcast.isNullOrEmpty()){
                horizontalLine(0.dp, 0.dp, 0.dp,
                    mVerticalPadding = 24.dp,
                    mThickness = 6.dp,
                    mColor = thicknessHozontalLineColor
                )
                // These items go to MemoryBoosterSuggestionClick, not MemoryBoosterClick, so the
                // booster type handled there must match this list.
                ShowOverAllGrowth(
                    title = "Suggested Memory Boosters",
                    description = "We recommend the following boosters from the Memory Boosters section:",
                    list = activitypodcast,
                    onItemClick = MemoryBoosterSuggestionClick(navController)
                )
            }

            if (!kitTutorial.isNullOrEmpty()){
                horizontalLine(0.dp, 0.dp, 0.dp,
                    mVerticalPadding = 24.dp,
                    mThickness = 6.dp,
                    mColor = thicknessHozontalLineColor
                )
                suggestionItem(
                    title = "Suggested Kit Material",
                    description = "We recommend the following materials from the Kit:",
                    list = kitTutorial,
                    onItemClick = KitSuggestionClick(navController)
                )
            }




            // Bottom space keeps the last section off the bottom edge.
            Spacer(Modifier.height(40.dp))
        }

    }
}
