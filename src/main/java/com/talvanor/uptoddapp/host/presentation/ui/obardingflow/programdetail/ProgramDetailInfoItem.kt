/*
 * Builds the text block of the program detail screen from one ProgramResponse, showing each field
 * as a title followed by its value. It covers the program name, the kit and set counts, and the
 * personalized and app access durations. Every value is read from data.data.programDetails on each
 * recomposition. Two horizontal lines split the counts from the durations, and a final heading
 * sits below the padded column.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.programdetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.talvanor.uptoddapp.host.domain.model.programdetail.ProgramResponse
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

@Composable
fun LazyItemScope.ProgramDetailInfoItem(data: ProgramResponse) {
    // The 16 dp padding on every side insets all rows placed inside this column.
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextTitle(
            text = "Program Details",
            top = 33,
            start = 0,
            bottom = 0,
            end = 0
        )

        TextDescriptionText(
            text = data.data.programDetails.programName,
            top = 6,
            start = 0,
            bottom = 0,
            end = 0
        )

        TextTitle(
            text = "Total Kits",
            top = 14,
            start = 0,
            bottom = 0,
            end = 0
        )


        // The count gets a leading zero by string concatenation, not by number formatting:
        // totalKits 3 shows as 03, while 12 shows as 012.
        TextDescriptionText(
            top = 6,
            start = 0,
            bottom = 0,
            end = 0,
            text = "0"+data.data.programDetails.totalKits
        )


        TextTitle(
            text = "Sets of Kits",
            top = 14,
            start = 0,
            bottom = 0,
            end = 0
        )





        TextDescriptionText(
            top = 6,
            start = 0,
            bottom = 0,
            end = 0,
            text = "0"+data.data.programDetails.totalSets
        )



        horizontalLine(
            0, 0, 0,
            top = 22
        )
        TextTitle(
            text = "Personalized Program Duration",
            top = 16,
            start = 0,
            bottom = 0,
            end = 0
        )
        // Unlike the section titles above, these subtitles pass a second positional argument of 14
        // to TextTitle.
        TextTitle(
            "Personalized access",
            14,
            top = 16,
            start = 0,
            bottom = 0,
            end = 0
        )
        // Value and unit are joined with a single space, so a duration of 6 with unit months shows
        // as 6 months.
        TextDescriptionText(
            top = 4,
            start = 0,
            bottom = 0,
            end = 0,
            text = "${data.data.programDetails.personalizedAccessDuration} ${data.data.programDetails.personalizedDurationUnit}"
        )
        TextTitle(
            "App access",
            14,
            top = 8,
            start = 0,
            bottom = 0,
            end = 0
        )





        TextDescriptionText(
            top = 6,
            start = 0,
            bottom = 0,
            end = 0,
            text = "${data.data.programDetails.appAccessDuration} ${data.data.programDetails.appDurationUnit}"
        )
        horizontalLine(
            0, 0, 0,
            top = 22
        )



    }
    // This heading sits outside the padded Column, so its own start of 16 lines it up with the
    // column's content.
    TextDescriptionText(
        text = "Total Kits Material",
        top = 24,
        start = 16,
        fontFamily = mediumDmSans,
        fontWeight = FontWeight(500),
        bottom = 11,
        end = 8
    )
}
