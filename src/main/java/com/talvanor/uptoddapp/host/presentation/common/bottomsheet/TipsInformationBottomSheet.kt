/*
 * Shows a modal bottom sheet with a title, a thin divider line and a description, but only while
 * the caller's flag is true. The caller owns visibility: it passes showBottomSheet and must set it
 * to false inside onDismissRequest, because the sheet leaves the composition only when that flag
 * changes. The content is stacked in the sheet's column scope: a 20sp title, a 1dp line, 14sp body
 * text with 20sp line height, then 32dp of empty space at the bottom.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lineColorLine
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * BottomSheet for showing tips information
 * @param showBottomSheet is used to show hide bottom sheet
 * @param text is used to set text
 * @param description is used to set description
 * @param onDismissRequest is used to hide bottom sheet screen
 * **/
@Composable
fun TipsInformationBottomSheet(
    showBottomSheet: Boolean, text: String, description: String, onDismissRequest: () -> Unit
) {
    // The state is remembered outside the if, so it persists while the sheet is hidden;
    // skipPartiallyExpanded = true makes the sheet open straight to full expansion with no
    // half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // When the flag is false nothing is emitted, so a swipe-down or scrim tap only calls
    // onDismissRequest and the caller must clear the flag.
    if (showBottomSheet) {
        // The empty dragHandle lambda draws no handle, so the title sits at the sheet's top edge
        // on a plain white container.
        ModalBottomSheet(
            onDismissRequest = { onDismissRequest.invoke() },
            sheetState = sheetState,
            containerColor = Color.White,
            // custom drag handle instead of the default one
            dragHandle = {},
            content = {
                Text(
                    modifier = Modifier.padding(start = 14.dp),
                    text = text,
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontFamily = mediumDmSans,
                        fontWeight = FontWeight.W500,
                        color = blackColor,
                    )
                )
                HorizontalDivider(
                    modifier = Modifier.padding(start = 14.dp, end = 24.dp, top = 11.dp),
                    thickness = 1.dp, color = lineColorLine
                )
                Text(
                    modifier = Modifier.padding(start = 14.dp, end = 14.dp, top = 12.dp, bottom = 12.dp),
                    text = description,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight.W500,
                        color = blackColor,
                        lineHeight = 20.sp
                    )
                )
                Spacer(modifier = Modifier.height(32.dp))
            }
        )
    }
}
