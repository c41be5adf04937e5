/*
 * Adds bottom space to a lazy list item, and the space is taller when the report covers more than
 * one baby.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.domain.model.devreport.DevReportResponse

@Composable
fun LazyItemScope.DevelopmentReportSpacer(developmentReport: DevReportResponse) {
    // Two or more babies give 200 dp. A list of size 1 or 0 falls to the else branch and gives 110
    // dp.
    if (developmentReport.data.babies.size > 1) {
        Spacer(modifier = Modifier.height(200.dp))
    } else {
        Spacer(modifier = Modifier.height(110.dp))
    }
}
