/*
 * Shows a white modal bottom sheet that confirms success, with a tinted icon above a centered
 * title and description, but only while the caller's show flag is true. The sheet never changes
 * show itself; it reports dismissal through onDismiss, so the caller must clear its own flag.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.newLabelColor

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ActivitySuccessBottomSheet(
    show: Boolean,
    title: String,
    desc: String,
    onDismiss: () -> Unit
) {
    // Opens straight to full expansion with no half-height stop, and is remembered outside the if
    // so the same state is kept across changes to show.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Once show turns false the sheet leaves composition at once, so hiding depends on the caller
    // updating show after onDismiss.
    if (show) {
        // onDismissRequest fires on an outside tap, a swipe down or a back press.
        ModalBottomSheet(
            sheetState = modalBottomSheetState,
            onDismissRequest = { onDismiss() },
            containerColor = Color.White,
            // Empty slot hides the default drag handle
            dragHandle = {}
        ) {
            // Padding comes before size, so the 44dp icon gets 16dp above and below it.
            Icon(
                painter = painterResource(R.drawable.new_releases),
                contentDescription = "Success Message",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 16.dp)
                    .size(44.dp),
                tint = newLabelColor
            )
            Text(
                text = title,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = blackColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans,
                    textAlign = TextAlign.Center
                )
            )
            // Shares the title's style, but only this text gets 24dp side margins and 32dp of
            // space above the sheet's bottom edge.
            Text(
                text = desc,
                modifier = Modifier
                    .padding(top = 8.dp, bottom = 32.dp, start = 24.dp, end = 24.dp)
                    .align(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = blackColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans,
                    textAlign = TextAlign.Center
                )
            )
        }
    }

}
