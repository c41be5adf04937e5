/*
 * Shows the report's overall feedback as 14 sp, weight-500 text with 22 sp line height, 16 dp
 * below what precedes it, then leaves 40 dp of space beneath it.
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
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

@Composable
fun FeedbackText(developmentReport: DevReportResponse?) {
    // A null report, data or report field falls back to an empty string, so nothing fails and the
    // padding and spacer still take up their room.
    Text(
        text = developmentReport?.data?.report?.overallFeedback ?: "",
        modifier = Modifier.padding(top = 16.dp),
        style = TextStyle(
            color = blackColor,
            fontSize = 14.sp,
            fontWeight = FontWeight(500),
            fontFamily = mediumDmSans,
            lineHeight = 22.sp,
        )
    )
    // This gap follows the text whether or not any feedback was present.
    Spacer(modifier = Modifier.height(40.dp))
}
