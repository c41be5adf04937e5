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

import com.talvanor.uptoddapp.host.domain.model.devreport.ACTIVITYPODCAST
import com.talvanor.uptoddapp.host.domain.model.devreport.Baby
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.thicknessHozontalLineColor
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.developmentTextView
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.suggestionItem

@Composable
fun DevelopmentReportContent(
    developmentReport:DevReportResponse?,
    babyName: MutableState<Baby>,
    navController: NavController?,
){
    // Every step of this chain is null-safe, so a null report, data, report or feedback simply
    // renders no questions and no suggestion sections.
    val emotionalFeedback = developmentReport?.data?.report?.emotionalFeedback
    val songSuggestion = emotionalFeedback?.suggestions?.MUSIC
    val kitTutorialSuggestion = emotionalFeedback?.suggestions?.KITTUTORIAL
    val qna = emotionalFeedback?.qna
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each answer is rendered in list order; a missing baby name falls back to an empty string
        // rather than blocking the text.
        qna?.forEach {
             developmentTextView(text = it, babyName = babyName.value?.name ?:"")
        }
        // The music section is skipped when the list is null or empty, so no heading appears
        // without items.
        if (!songSuggestion.isNullOrEmpty()) {

            suggestionItem(
                title = "Suggested Music",
                description = "We recommend the following music from the Neural Music section:"
                , suggestions = songSuggestion, onItemClick = {
                    navController?.safeNavigation(NavigationList.musicList)
                }
            )
        }

        // The divider sits inside this check, so it is only drawn when kit suggestions follow it.
        if (!kitTutorialSuggestion.isNullOrEmpty()) {
            horizontalLine(0, 0, 0, 24, 6, thicknessHozontalLineColor)

            suggestionItem(
                title = "Suggested Kit Material",
                description = "We recommend the following materials from the Kit:"
                , suggestions = kitTutorialSuggestion, onItemClick = {
                    when (it) {
                        is ACTIVITYPODCAST -> {
                            // The route is built as the detail path plus "/" plus the item id.
                            navController?.safeNavigation(NavigationList.playTimeFeaturesDetail + "/" + it.id)
                        }
                    }
                }
            )
        }
        // Trailing space keeps the last section clear of the screen bottom.
        Spacer(Modifier.height(40.dp))
    }
}
