/*
 * Draws one centred line of grey medium DM Sans text in a full-width box where a list has nothing
 * to show. The caller passes the whole message.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * The empty state of a list: its message, centred.
 */
@Composable
fun EmptyBoxScreen(text: String) {
    // The 48 dp padding above and below gives the empty state a height of its own, even though the
    // box fills only the width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 48.dp, horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            fontSize = 16.sp,
            fontFamily = mediumDmSans,
            color = lightGreyColor,
            textAlign = TextAlign.Center
        )
    }
}
