/*
 * Renders two sections of a development report as Compose columns: one built from the social
 * feedback and one from the language feedback. Both classes take the nullable report, a State
 * holding the baby and an optional NavController. Each draws one text view per question-and-answer
 * entry, passing the baby's name, and then up to three suggestion blocks for music, memory
 * boosters and kit material. A block is shown only when its list is non-empty, and each block
 * after the first that appears is preceded by a horizontal divider.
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

import com.talvanor.uptoddapp.host.domain.model.devreport.ACTIVITYPODCAST
import com.talvanor.uptoddapp.host.domain.model.devreport.Baby
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.thicknessHozontalLineColor
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.ShowOverAllGrowth
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.developmentTextView
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.suggestionItem

/**
 * Holds the report, the baby state and the nav controller, and draws the social-feedback section.
 * Content reads babyName.value during composition, so a change to that State recomposes the name
 * shown in the text views.
 */
class DevelopmentTrackerContent(
    private val developmentReport: DevReportResponse?,
    private val babyName: State<Baby?>,
    private val navController: NavController?,
) {
    @Composable
    fun Content() {
        // Local aliases only; the nullable report is unwrapped once below.
        val uiStateVal = developmentReport
        val babyVal = babyName
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With a null report nothing but the bottom spacer is drawn; a missing qna list simply
            // draws no text views, and a baby with no name is passed as an empty string.
            uiStateVal?.let { dev ->

                dev.data?.report?.socialFeedback?.qna?.forEach { qna ->
                    developmentTextView(
                        qna,
                        babyVal.value?.name ?: ""
                    )
                }

                // The social suggestions read MUSIC, BOOSTER and KITTUTORIAL, whereas the language
                // section below takes its boosters from ACTIVITYPODCAST.
                val musicItems = dev.data?.report?.socialFeedback?.suggestions?.MUSIC
                val boosterItems = dev.data?.report?.socialFeedback?.suggestions?.BOOSTER
                val tutorialItems = dev.data?.report?.socialFeedback?.suggestions?.KITTUTORIAL

                // The click lambda ignores the tapped item and always opens the music list; with a
                // null navController the tap does nothing.
                if (musicItems.isNullOrEmpty().not()) {
                    musicItems?.let {
                        suggestionItem(
                            title = "Suggested Music",
                            description = "We recommend the following music from the Neural Music section:",
                            listOfActivity = it
                        ) { k ->
                            navController?.safeNavigation(NavigationList.musicList)
                        }
                    }
                }


                // The divider is drawn only with this block, using top spacing 24 and thickness 6,
                // so no stray line appears when there are no boosters.
                if (boosterItems.isNullOrEmpty().not()) {
                    horizontalLine(0, 0, 0, 24, 6, thicknessHozontalLineColor)
                    boosterItems?.let {
                        ShowOverAllGrowth(
                            title = "Suggested Memory Boosters",
                            description = "We recommend the following boosters from the Memory Boosters section:",
                            listOfActivity = it
                        ) { k ->
                            if (k is ACTIVITYPODCAST) {
                                // The route appends the item id to the detail route, so an item
                                // with id 12 opens the detail route followed by "/12".
                                navController?.safeNavigation(NavigationList.playTimeFeaturesDetail + "/" + k.id)
                            }
                        }
                    }
                }

                // Like music, a kit tap ignores which item was chosen and opens the kit tutorial
                // list.
                if (tutorialItems.isNullOrEmpty().not()) {
                    horizontalLine(0, 0, 0, 24, 6, thicknessHozontalLineColor)
                    tutorialItems?.let {
                        suggestionItem(
                            title = "Suggested Kit Material",
                            description = "We recommend the following materials from the Kit:",
                            listOfActivity = it
                        ) { k ->
                            navController?.safeNavigation(NavigationList.kitTutorialList)
                        }
                    }
                }
            }

            // Always drawn, even when the report is null, so the column keeps 40dp of bottom
            // space.
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

/**
 * Draws the language-feedback section; invoke is an operator, so an instance is called like a
 * function from composition.
 */
class DevelopmentLanguageContent(
    private val developmentReport : DevReportResponse?,
    private val babyName : State<Baby?>,
    private val navController: NavController?) {
    @Composable
    operator fun invoke() {
        // Each value below stays null when any link in the chain is null, and every block then
        // checks its own list.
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


            // Draws one text view per entry, in list order, with the same empty-name fallback as
            // the social section.
            qna?.forEach {
                developmentTextView(it, babyName.value?.name?:"")
            }




            // Click handling is passed as listener objects built with the nav controller instead
            // of inline lambdas, and a new one is created on each recomposition.
            if (!music.isNullOrEmpty()) {
                suggestionItem(
                    title = "Suggested Music",
                    description = "We recommend the following music from the Neural Music section:",
                    listOfActivity = music,
                    listener = MusicSuggestionClick(navController)
                )
            }
            // Same divider spacing as the social section, drawn only when boosters exist.
            if (!activitypodcast.isNullOrEmpty()){
                horizontalLine(0, 0, 0,
                    top = 24,
                    thickness = 6,
                    color = thicknessHozontalLineColor
                )
                ShowOverAllGrowth(
                    title = "Suggested Memory Boosters",
                    description = "We recommend the following boosters from the Memory Boosters section:",
                    listOfActivity = activitypodcast,
                    listener = MemoryBoosterSuggestionClick(navController)
                )
            }

            // The kit block also gets its own divider, so dividers only ever sit between blocks
            // that are shown.
            if (!kitTutorial.isNullOrEmpty()){
                horizontalLine(0, 0, 0,
                    top = 24,
                    thickness = 6,
                    color = thicknessHozontalLineColor
                )
                suggestionItem(
                    title = "Suggested Kit Material",
                    description = "We recommend the following materials from the Kit:",
                    listOfActivity = kitTutorial,
                    listener = KitSuggestionClick(navController)
                )
            }




            // Bottom space is drawn whether or not any feedback exists.
            Spacer(Modifier.height(40.dp))
        }

    }
}
