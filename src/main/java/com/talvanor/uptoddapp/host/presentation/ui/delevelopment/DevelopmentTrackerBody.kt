/*
 * Renders the emotional-feedback part of a development report in a padded column. It shows each
 * question-and-answer entry first, then a music suggestion block and a kit suggestion block, each
 * only when its suggestions are present. Taps on suggestions go to this package's click handlers,
 * which navigate through the given controller. The column stacks its children in call order, so
 * the order of the calls below is the order on screen.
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
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.developmentTextView
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.suggestionItem

/**
 * Any link in the report path may be null, and a null link skips only the part built from it. A
 * null report therefore renders just the bottom spacer.
 */
@Composable
internal fun DevelopmentTrackerBody(
    developmentReport: DevReportResponse?,
    babyName: State<Baby?>,
    navController: NavController?
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val musicSuggestion = developmentReport?.data?.report?.emotionalFeedback?.suggestions?.MUSIC
        val kitSuggestion = developmentReport?.data?.report?.emotionalFeedback?.suggestions?.KITTUTORIAL
        val qnaList = developmentReport?.data?.report?.emotionalFeedback?.qna

        qnaList?.forEach {
            // Reading babyName.value here subscribes this composable to the State, so the entries
            // are redrawn when the baby changes. A missing baby or name passes an empty string.
            developmentTextView(
                qna = it,
                babyName = babyName.value?.name ?: ""
            )
        }

        if (!musicSuggestion.isNullOrEmpty()) {
            suggestionItem(
                title = "Suggested Music",
                subHeading = "We recommend the following music from the Neural Music section:",
                suggestionMaterial = musicSuggestion,
                onClick = { developmentTracker_MusicSuggestionClick(navController, it) }
            )
        }

        if (!kitSuggestion.isNullOrEmpty()) {
            // The divider belongs to the kit block, so it is drawn above the kit suggestions even
            // when the music block is absent.
            horizontalLine(0, 0, 0, 24, 6, thicknessHozontalLineColor)
            suggestionItem(
                title = "Suggested Kit Material",
                subHeading = "We recommend the following materials from the Kit:",
                suggestionMaterial = kitSuggestion,
                onClick = { developmentTracker_KitSuggestionClick(navController, it) }
            )
        }

        Spacer(modifier = Modifier.height(40.dp))
    }
}
