package com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem

/**
 * Shows one step as a bold title over a medium-weight description, both in the same color, size
 * and line height so only the weight tells them apart.
 */
@Composable
fun StepsToComplete(step: String, description: String) {
    // The 10dp top padding separates this block from whatever comes before it, and spacedBy puts
    // another 10dp between the title and the description.
    Column(
        modifier = Modifier
            .padding(top = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {

        Text(
            text = step,
            style = TextStyle(
                color = textColorTextItem,
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                lineHeight = 22.sp
            )
        )

        // An empty description still lays out a line and keeps the 10dp gap.
        Text(
            text = description,
            style = TextStyle(
                color = textColorTextItem,
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans,
                lineHeight = 22.sp
            )
        )


    }
}
