/*
 * Renders the report's overall feedback as a styled text block followed by fixed bottom spacing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse
import com.talvanor.uptoddapp.host.presentation.theme.BlackColor
import com.talvanor.uptoddapp.host.presentation.theme.MediumDmSans

@Composable
fun DevelopmentFeedbackText(developmentReport: DevReportResponse?) {
    // If the report, its data, its report section or the feedback is null, the text falls back to
    // an empty string, so the block still lays out with its 16dp top padding.
    Text(
        modifier = Modifier.padding(top = 16.dp),
        text = developmentReport?.data?.report?.overallFeedback ?: "", style = TextStyle(
            color = BlackColor,
            fontSize = 14.sp,
            fontWeight = FontWeight(500),
            fontFamily = MediumDmSans,
            lineHeight = 22.sp
        )
    )
    // The 40dp spacer is emitted whether or not any feedback text exists.
    Spacer(modifier = Modifier.height(40.dp))
}
