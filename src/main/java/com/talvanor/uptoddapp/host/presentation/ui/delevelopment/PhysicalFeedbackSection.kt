/*
 * Renders the physical-feedback part of a development report as a padded column. The
 * question-and-answer entries come first, then up to three suggestion lists, and each list is
 * shown only when it is present and non-empty. Every list gets a click handler from its own
 * navigation builder, which captures the NavController so taps lead to that list's detail screens.
 * The baby's name is read from observed state, so a name change recomposes the answers.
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
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.ShowOverAllGrowth
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.suggestionItem

@Composable
fun PhysicalFeedbackSection (
    developmentReport : DevReportResponse?,
    babyName : State<Baby?>,
    navController: NavController?
) {
    // Each value is null when any link in the report chain is missing, so a partly loaded report
    // simply hides those sections.
    val physicalFeedback = developmentReport?.data?.report?.physicalFeedback
    val music = developmentReport?.data?.report?.physicalFeedback?.suggestions?.MUSIC
    val memoryBooster = developmentReport?.data?.report?.physicalFeedback?.suggestions?.ACTIVITYPODCAST
    val kitMaterial = developmentReport?.data?.report?.physicalFeedback?.suggestions?.KITTUTORIAL


    Column (
        Modifier
            .padding(16.dp,0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        if (physicalFeedback?.qna != null){
            physicalFeedback.qna.forEach {
                // Falls back to an empty name while the baby is not yet known.
                developmentTextView(it, babyName.value?.name ?: "")
            }
        }


        if(music != null && music.isNotEmpty()){

            suggestionItem(
                labelText = "Suggested Music",
                secondText = "We recommend the following music from the Neural Music section:",
                list = music,
                clickHandler = MusicListNavigation(navController)
            )
        }

        if (memoryBooster != null && memoryBooster.isNotEmpty()){
            // The divider is drawn only together with its list, separating it from the content
            // above, so no stray line appears when boosters are absent.
            horizontalLine(0, 0, 0, 24, 6, thicknessHozontalLineColor)
            // Boosters use ShowOverAllGrowth rather than suggestionItem, passing the heading as
            // text and the intro sentence as overAllRating.
            ShowOverAllGrowth(
                text = "Suggested Memory Boosters",
                overAllRating = "We recommend the following boosters from the Memory Boosters section:",
                list = memoryBooster,
                clickHandler = MemoryBoosterNavigation(navController)
            )
        }

        if (kitMaterial != null && kitMaterial.isNotEmpty()){
            horizontalLine(0, 0, 0, 24, 6, thicknessHozontalLineColor)
            suggestionItem(
                labelText = "Suggested Kit Material",
                secondText = "We recommend the following materials from the Kit:",
                list = kitMaterial,
                clickHandler = KitTutorialNavigation(navController)
            )
        }

        // Keeps a fixed 40 dp gap below the last section.
        Spacer(
            modifier = Modifier.height(40.dp)
        )

    }
}
