/*
 * Renders the detail sections of a development report, in two variants: the
 * DevelopmentTrackerDetailContent class shows the social feedback and DevelopmentPhysicalContent
 * shows the physical feedback. Both follow the same path. They pull one feedback block out of the
 * nullable report, show each question-and-answer entry with the baby's name, then show up to three
 * suggestion lists, each only when it is non-empty. The music list has no divider above it, while
 * the other two lists each get one whether or not the lists before them were drawn. Every list
 * gets a click listener that wraps the same nullable NavController.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import com.talvanor.uptoddapp.host.presentation.theme.getThicknessHozontalLineColor

/**
 * Holds the report, the baby state and the controller so the screen can be built once and drawn
 * later by calling the instance as a composable.
 */
internal class DevelopmentTrackerDetailContent(
    private val developmentReport: DevReportResponse?,
    private val babyName: State<Baby?>,
    private val navController: NavController?,
) {
    @Composable
    operator fun invoke() {
        // Gives 16 dp on the left and right and none at the top and bottom, the same as the
        // physical view's horizontal padding.
        val tmpModifier = Modifier.padding(16.dp, 0.dp)
        // Every link in this chain is nullable. A missing report, data or feedback block leaves
        // all four values below null, and then only the bottom spacer is drawn.
        val data = developmentReport?.data
        val reportData = data?.report
        val music = reportData?.socialFeedback?.suggestions?.MUSIC
        val booster = reportData?.socialFeedback?.suggestions?.BOOSTER
        val shopNow =
            reportData?.socialFeedback?.suggestions?.KITTUTORIAL
        val quztions = reportData?.socialFeedback?.qna
        Column(
            tmpModifier, Arrangement.Top, Alignment.Start
        ) {
            // A null qna list skips this loop. The baby state is read during composition, so a
            // change to it recomposes these texts, and a null baby or name shows as an empty
            // string.
            quztions?.forEach {
                developmentTextView(
                    it,
                    babyName.value?.name.orEmpty()
                )

            }
            //-----for music--list---#2
            if (!music.isNullOrEmpty()) {
                suggestionItem(
                    "Suggested Music",
                    "We recommend the following music from the Neural Music section:",
                    false,
                    music, MusicNavigation(navController)
                )
            }

            //-----for boosters--list---#3

            if (!booster.isNullOrEmpty()) {
                // This divider belongs to the boosters list, so it appears only when that list is
                // drawn, even if the music list above is absent.
                horizontalLine(0, 0, 0, 24, 6, thicknessHozontalLineColor)
                ShowOverAllGrowth(
                    "Suggested Memory Boosters",
                    "We recommend the following boosters from the Memory Boosters section:",
                    false,
                    booster, BoosterNavigation(navController)
                )
            }
            // This list also draws its own divider, whichever of the lists above were shown.
            if (!shopNow.isNullOrEmpty()) {
                horizontalLine(0, 0, 0, 24, 6, thicknessHozontalLineColor)

                suggestionItem(
                    "Suggested Kit Material",
                    "We recommend the following materials from the Kit:",
                    false,
                    shopNow, KitTutorialNavigation(navController)
                )
            }
            // Leaves 40 dp of empty space below the last section, whichever sections were drawn.
            Spacer(Modifier.height(40.dp))

        }

    }
}

/**
 * Has the same layout as the social view, but reads physicalFeedback and takes its inputs as
 * parameters, so callers use it as a plain composable function.
 */
@Composable
fun DevelopmentPhysicalContent(
    developmentReport: DevReportResponse?,
    babyName: State<Baby?>,
    navController: NavController?
) {
    val modifier = Modifier
        .padding(horizontal = 16.dp)

    val report = developmentReport?.data?.report
    val physicalFeedback = report?.physicalFeedback
    val overAllGrowth = physicalFeedback?.suggestions?.MUSIC
    // Here the Memory Boosters section is filled from the ACTIVITYPODCAST suggestions, not from a
    // BOOSTER list as in the social view.
    val criticalMilestone = physicalFeedback?.suggestions?.ACTIVITYPODCAST
    val physicalDevGuidance = physicalFeedback?.suggestions?.KITTUTORIAL
    val physicalDevelopmentResponse = physicalFeedback?.qna
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (!physicalDevelopmentResponse.isNullOrEmpty()) {
            for (physicalDevelopment in physicalDevelopmentResponse) {
                developmentTextView(physicalDevelopment, babyName.value?.name ?: "")
            }
        }

        if (!overAllGrowth.isNullOrEmpty()) {
            // The third argument that the social view passes as false is left out here, so
            // suggestionItem's default for it applies.
            suggestionItem("Suggested Music",
                "We recommend the following music from the Neural Music section:",
                listOfActivity = overAllGrowth, listener = MusicListClick(navController)
            )
        }

        if (!criticalMilestone.isNullOrEmpty()) {
            horizontalLine(0, 0, 0, 24, 6, getThicknessHozontalLineColor())
            ShowOverAllGrowth(
                "Suggested Memory Boosters",
                "We recommend the following boosters from the Memory Boosters section:",
                listOfActivity = criticalMilestone!!, listener = MemoryBoosterClick(navController))
        }

        /**
         * Physical Development Guidance
         */
        if (!physicalDevGuidance.isNullOrEmpty()) {
            horizontalLine(0, 0, 0, 24, 6, getThicknessHozontalLineColor())
            suggestionItem("Suggested Kit Material",
                "We recommend the following materials from the Kit:",
                listOfActivity = physicalDevGuidance!!, listener = KitTutorialClick(navController)
            )
        }

        Spacer(modifier = Modifier.height(40.dp))
    }
}
