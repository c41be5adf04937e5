/*
 * Renders three sections of a development report: cognitive, emotional and fine physical. Each
 * section reads its feedback block through the nullable chain data, report and feedback field. It
 * first emits one text view per question-and-answer item, passing the baby's name, and then one
 * block per suggestion list that is not empty. Each suggestion block gets a listener, either an
 * object or a lambda, that turns a tapped item into a route on the optional NavController. Two
 * sections are classes called like composables through operator invoke, the third is a plain
 * composable function, and each column ends with a spacer.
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
import com.talvanor.uptoddapp.host.presentation.theme.ThicknessHozontalLineColor
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.ShowOverAllGrowth
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.developmentTextView
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.suggestionItem
import com.talvanor.uptoddapp.host.domain.model.devreport.ACTIVITYPODCAST
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.theme.thicknessHozontalLineColor
import androidx.compose.runtime.State

/**
 * Holds the report, the baby state and the controller so the cognitive section can be built once
 * and then called like a composable. Unlike the other two sections, this one takes a non-null
 * report.
 */
class DevelopmentReportContent(
    private val developmentReport: DevReportResponse,
    private val babyName: State<Baby?>,
    private val navController: NavController?,
) {
    /**
     * Suggestion blocks always appear in the same order: activities, boosters, music, kit. A null
     * anywhere in a report chain leaves that part out without error.
     */
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp), // Main content padding
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reading babyName.value during composition subscribes this content to the State, so a
            // later name change recomposes the answers. A missing baby or name becomes an empty
            // string.
            developmentReport.data?.report?.cognitiveFeedback?.qna?.forEach {
                developmentTextView(
                    qna = it,
                    babyName.value?.name ?: ""
                )
            }
            // Each list comes from one key of the suggestions object. suggestedMemoryBoosterData
            // holds the MUSIC list and is shown as music below.
            val suggestedPlaytimeFeatures =
                developmentReport.data?.report?.cognitiveFeedback?.suggestions?.ACTIVITYPODCAST
            val suggestedMemoryBooster =
                developmentReport.data?.report?.cognitiveFeedback?.suggestions?.BOOSTER
            val suggestedMemoryBoosterData =
                developmentReport.data?.report?.cognitiveFeedback?.suggestions?.MUSIC
            val suggestedKit =
                developmentReport.data?.report?.cognitiveFeedback?.suggestions?.KITTUTORIAL
            // isNullOrEmpty carries a contract, so after this check the list is smart-cast to
            // non-null and can be passed directly. An empty list skips the block just as null
            // does. Unlike the later blocks, this one draws no divider above itself.
            if (suggestedPlaytimeFeatures.isNullOrEmpty().not())
                ShowOverAllGrowth(
                    "Suggested Activities",
                    "We recommend the following activities from the Playtime Engagement section:",
                    listOfActivity = suggestedPlaytimeFeatures,
                    listener = NavigateToPlayTimeDetail(navController)
                )

            // Memory Booster
            if (suggestedMemoryBooster.isNullOrEmpty().not()) {
                // Each divider belongs to the block below it. It is drawn whenever that block is
                // shown, even if the activities block above was skipped.
                horizontalLine(0, 0, 0, 24, 6, ThicknessHozontalLineColor)
                ShowOverAllGrowth(
                    "Suggested Memory Boosters",
                    "We recommend the following boosters from the Memory Boosters section:",
                    listOfActivity = suggestedMemoryBooster,
                    listener = NavigateToBoosterDetail(navController)
                )
            }
            // Music and kit items go to suggestionItem, while activities and boosters go to
            // ShowOverAllGrowth.
            if (suggestedMemoryBoosterData.isNullOrEmpty().not()) {
                horizontalLine(0, 0, 0, 24, 6, ThicknessHozontalLineColor)
                suggestionItem(
                    "Suggested Music",
                    "We recommend the following music from the Neural Music section:",
                    listOfActivity = suggestedMemoryBoosterData,
                    listener = NavigateToMusicList(navController)
                )
            }
            //kit suggestions
            if (suggestedKit.isNullOrEmpty().not()) {
                horizontalLine(0, 0, 0, 24, 6, ThicknessHozontalLineColor)
                suggestionItem(
                    "Suggested Kit Material",
                    "We recommend the following materials from the Kit:",
                    listOfActivity = suggestedKit,
                    listener = NavigateToKitTutorialList(navController)
                )
            }
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

/**
 * Emotional section as a plain composable function. It accepts a null report and builds its
 * listeners as inline lambdas instead of listener classes.
 */
@Composable
fun DevelopmentEmotionalContent(
    developmentReport:DevReportResponse?,
    babyName: State<Baby?>,
    navController: NavController?,
){
    // A null report, data, report or feedback makes every value below null, leaving only the
    // closing spacer.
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
        qna?.forEach {
             developmentTextView(qna = it, babyName = babyName.value?.name ?:"")
        }
        // This first block has no divider above it. Its lambda ignores the tapped item and opens
        // the music list for any item.
        if (!songSuggestion.isNullOrEmpty()) {

            suggestionItem(
                title = "Suggested Music",
                description = "We recommend the following music from the Neural Music section:"
                , listOfActivity = songSuggestion, listener = {
                    navController?.safeNavigation(NavigationList.musicList)
                }
            )
        }

        // The kit listener navigates only when the tapped item is an ACTIVITYPODCAST, adding its
        // id to the play-time detail route. Any other type falls through the when and nothing
        // happens.
        if (!kitTutorialSuggestion.isNullOrEmpty()) {
            horizontalLine(0, 0, 0, 24, 6, thicknessHozontalLineColor)

            suggestionItem(
                title = "Suggested Kit Material",
                description = "We recommend the following materials from the Kit:"
                , listOfActivity = kitTutorialSuggestion, listener = {
                    when (it) {
                        is ACTIVITYPODCAST -> {
                            navController?.safeNavigation(NavigationList.playTimeFeaturesDetail + "/" + it.id)
                        }
                    }
                }
            )
        }
        Spacer(Modifier.height(40.dp))
    }
}

/**
 * Fine physical section. Like DevelopmentEmotionalContent, it accepts a null report and then shows
 * only the spacer.
 */
@Suppress("SameParameterValue")
internal class DevelopmentPhysicalFineContent(
    private val developmentReport: DevReportResponse?,
    private val babyName: State<Baby?>,
    private val navController: NavController?
) {

    @Composable
    operator fun invoke() {

        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Physical fine feedback from the report
            val feedback = developmentReport?.data?.report?.physicalFineFeedback

            // memoryBoosters holds the ACTIVITYPODCAST list. It goes to ShowOverAllGrowth with
            // NavigateToMemoryBoosters as its listener.
            val musicList = feedback?.suggestions?.MUSIC
            val memoryBoosters = feedback?.suggestions?.ACTIVITYPODCAST
            val materials = feedback?.suggestions?.KITTUTORIAL

            // orEmpty gives the same empty-string fallback as the elvis operator in the other
            // sections.
            feedback?.qna?.forEach { qaItem ->
                developmentTextView(qaItem, babyName.value?.name.orEmpty())
            }

            // Suggestions section
            if (!musicList.isNullOrEmpty()) {
                // Music comes first in this section, so it draws no divider; the boosters and kit
                // blocks each add their own.
                suggestionItem(
                    title = "Suggested Music",
                    description = "We recommend the following music from the Neural Music section:",
                    listOfActivity = musicList,
                    listener = NavigateToMusicList(navController)
                )
            }

            if (!memoryBoosters.isNullOrEmpty()) {
                horizontalLine(0, 0, 0, 24, 6, thicknessHozontalLineColor)
                ShowOverAllGrowth(
                    title = "Suggested Memory Boosters",
                    description = "We recommend the following boosters from the Memory Boosters section:",
                    listOfActivity = memoryBoosters,
                    listener = NavigateToMemoryBoosters(navController)
                )
            }

            if (!materials.isNullOrEmpty()) {
                horizontalLine(0, 0, 0, 24, 6, thicknessHozontalLineColor)
                suggestionItem(
                    title = "Suggested Kit Material",
                    description = "We recommend the following materials from the Kit:",
                    listOfActivity = materials,
                    listener = NavigateToKitTutorialList(navController)
                )
            }

            Spacer(modifier = Modifier.height(40.dp))
        }


    }

}
