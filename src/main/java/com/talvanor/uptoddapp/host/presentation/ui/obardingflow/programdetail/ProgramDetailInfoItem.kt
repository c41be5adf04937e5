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
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextTitle(
            text = "Program Details",
            startIndent = 33,
            topIndent = 0,
            bottom = 0,
            lineHeight = 0
        )

        TextDescriptionText(
            text = data.data.programDetails.programName,
            startIndent = 6,
            topIndent = 0,
            bottom = 0,
            lineHeight = 0
        )

        TextTitle(
            text = "Total Kits",
            startIndent = 14,
            topIndent = 0,
            bottom = 0,
            lineHeight = 0
        )


        TextDescriptionText(
            startIndent = 6,
            topIndent = 0,
            bottom = 0,
            lineHeight = 0,
            text = "0"+data.data.programDetails.totalKits
        )


        TextTitle(
            text = "Sets of Kits",
            startIndent = 14,
            topIndent = 0,
            bottom = 0,
            lineHeight = 0
        )





        TextDescriptionText(
            startIndent = 6,
            topIndent = 0,
            bottom = 0,
            lineHeight = 0,
            text = "0"+data.data.programDetails.totalSets
        )



        horizontalLine(
            0, 0, 0,
            startIndent = 22
        )
        TextTitle(
            text = "Personalized Program Duration",
            startIndent = 16,
            topIndent = 0,
            bottom = 0,
            lineHeight = 0
        )
        // The second positional argument sets a smaller text size than the section titles, which
        // marks this line as a sub-heading.
        TextTitle(
            "Personalized access",
            14,
            startIndent = 16,
            topIndent = 0,
            bottom = 0,
            lineHeight = 0
        )
        TextDescriptionText(
            startIndent = 4,
            topIndent = 0,
            bottom = 0,
            lineHeight = 0,
            text = "${data.data.programDetails.personalizedAccessDuration} ${data.data.programDetails.personalizedDurationUnit}"
        )
        TextTitle(
            "App access",
            14,
            startIndent = 8,
            topIndent = 0,
            bottom = 0,
            lineHeight = 0
        )





        TextDescriptionText(
            startIndent = 6,
            topIndent = 0,
            bottom = 0,
            lineHeight = 0,
            text = "${data.data.programDetails.appAccessDuration} ${data.data.programDetails.appDurationUnit}"
        )
        horizontalLine(
            0, 0, 0,
            startIndent = 22
        )



    }
    // This label sits outside the padded column, so it is laid out after the column rather than
    // inside its 16 dp padding and is positioned by its own indents.
    TextDescriptionText(
        text = "Total Kits Material",
        startIndent = 24,
        topIndent = 16,
        font = mediumDmSans,
        fontWeight = FontWeight(500),
        bottom = 11,
        lineHeight = 8
    )
}
