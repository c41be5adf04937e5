/*
 * Renders the physical feedback of a development report as a padded column. The report's
 * question-and-answer entries come first, then the suggested music, memory boosters and kit
 * materials; each suggestion section is shown only when its list is non-empty. The baby's name is
 * read from a MutableState inside the composable, so a change to it recomposes the Q&A text. Each
 * suggestion section gets a listener that turns a tap into navigation through the given
 * controller.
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

import com.talvanor.uptoddapp.host.domain.model.devreport.BOOSTER
import com.talvanor.uptoddapp.host.domain.model.devreport.Baby
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.thicknessHozontalLineColor
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.ShowOverAllGrowth
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.developmentTextView
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.suggestionItem

internal class DevelopmentTrackerScreenDetailColumn(
    private val developmentReport: DevReportResponse?,
    private val babyName: MutableState<Baby?>,
    private val navController: NavController?
) {
    @Composable
    operator fun invoke() {
        // A null anywhere in this chain makes all four values below null, which hides every
        // section.
        val physicalFeedback = developmentReport?.data?.report?.physicalFeedback

        val music = physicalFeedback?.suggestions?.MUSIC
        val boosters = physicalFeedback?.suggestions?.ACTIVITYPODCAST
        val kit = physicalFeedback?.suggestions?.KITTUTORIAL

        val questionAnswer = physicalFeedback?.qna

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Each entry is shown with the baby's name; the empty-string fallback is used when no
            // baby or name is set.
            questionAnswer?.forEach {
                developmentTextView(
                    qna = it,
                    babyName = babyName.value?.name ?: ""
                )
            }


            // The check above already rules out null, so the !! below cannot throw. Every tap
            // opens the music list, whichever item was tapped.
            if (music.isNullOrEmpty().not()) {
                suggestionItem(
                    title = "Suggested Music",
                    description = "We recommend the following music from the Neural Music section:",
                    listOfActivity = music!!,
                    listener = MusicListNavigation(navController)
                )
            }

            // Boosters use ShowOverAllGrowth rather than suggestionItem and get a divider first.
            // The inline listener's parameter shadows the outer boosters list and holds the tapped
            // item.
            if (boosters.isNullOrEmpty().not()) {
                horizontalLine(0, 0, 0, 24, 6, thicknessHozontalLineColor)
                ShowOverAllGrowth(
                    title = "Suggested Memory Boosters",
                    description = "We recommend the following boosters from the Memory Boosters section:",
                    listOfActivity = boosters!!,
                    listener = { boosters ->
                        if (boosters is BOOSTER) {
                            // Only BOOSTER items navigate, to the booster detail route with their
                            // id appended, which matches BoosterNavigation.
                            navController?.safeNavigation(
                                NavigationList.memeoryBoosterDetail + "/${boosters.id}"
                            )
                        }
                    })
            }

            if (kit.isNullOrEmpty().not()) {
                horizontalLine(0, 0, 0, 24, 6, thicknessHozontalLineColor)
                suggestionItem(
                    title = "Suggested Kit Material",
                    description = "We recommend the following materials from the Kit:",
                    listOfActivity = kit!!,
                    listener = KitTutorialNavigation(navController)
                )
            }


            // This bottom spacing is added even when every section is hidden.
            Spacer(modifier = Modifier.height(40.dp))


        }
    }
}
