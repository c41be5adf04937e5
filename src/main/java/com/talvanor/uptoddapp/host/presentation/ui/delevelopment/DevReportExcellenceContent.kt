/*
 * Lays out the excellence entries in a top-aligned column, passing each one to
 * showAreaOfExcellence with a one-based number, then adds a fixed gap at the bottom.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.talvanor.uptoddapp.host.domain.model.devreport.Excellence
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common.showAreaOfExcellence

// Areas of Excellence card (AreasOfExcellence list), numbered from 1.
@Composable
internal fun DevReportExcellenceContent(
    excellence: List<Excellence>?
) {
    Column(
        modifier = Modifier
            .padding(top = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null or empty list renders no entries. Index 0 becomes number 1, so three items show
        // as 1, 2 and 3.
        excellence?.forEachIndexed { index, item ->
            showAreaOfExcellence(
                index = index + 1,
                item = item
            )
        }

        // The 40 dp spacer is drawn even when the list is null or empty.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
