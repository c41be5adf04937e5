/*
 * Shows a modal confirmation sheet with a tick icon and a centred title while showBottomSheet is
 * true. The caller owns the visibility flag, and a dismissal is reported only through onDismiss,
 * so the caller decides whether the sheet stays composed. The preview wraps it in the app theme
 * with the flag off.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShiningParentBottomSheet(
    title: String,
    showBottomSheet: Boolean,
    onDismiss: () -> Unit
) {
    // When the flag is false nothing is composed, so the remembered sheet state is dropped and
    // made fresh each time the sheet appears again.
    if (showBottomSheet) {
        // skipPartiallyExpanded opens the sheet straight to full height, with no half-expanded
        // stop on the way up or down.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // A white container and an empty drag-handle slot mean no handle bar is drawn above the
        // content.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = sheetState,
            containerColor = Color.White,
            dragHandle = {}
        ) {
            // The children sit in the sheet's column scope, which is why align(CenterHorizontally)
            // can be used on each of them.
            Image(
                painter = painterResource(id = R.drawable.check_circle_tick),
                modifier = Modifier
                    .padding(top = 20.dp)
                    .size(44.dp)
                    .align(Alignment.CenterHorizontally),
                contentDescription = "image description",
                contentScale = ContentScale.Fit
            )

            Text(
                text = title,
                style = TextStyle(
                    color = blackColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans,
                    textAlign = TextAlign.Center
                ), modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 8.dp)
            )
            // Leaves 48dp of empty space under the title so the text does not sit against the
            // sheet's bottom edge.
            Spacer(modifier = Modifier.height(48.dp))
        }
    }
}

@Preview
@Composable
private fun _shiningParentBottomSheet() {
    TalvaNorTheme {
        // Passing false means the preview shows nothing, and the empty lambda ignores dismissal.
        ShiningParentBottomSheet("Congratulations! You have shined today", false) {

        }
    }
}
