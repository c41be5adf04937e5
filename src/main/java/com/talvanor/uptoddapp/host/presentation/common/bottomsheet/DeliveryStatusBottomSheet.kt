/*
 * Shows delivery status in a modal bottom sheet that always opens fully expanded, with a fixed
 * image above the caller's text. When showTrackKit is true it adds a divider and a "Track Kit"
 * button; otherwise it adds a blank gap. Dismissing the sheet calls onCancel, and the button calls
 * onConfirm. A preview at the end renders the sheet inside the app theme.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme

/**
 * Only the Track Kit button calls onConfirm, while onDismissRequest routes swipe-down or outside
 * taps to onCancel; the sheet is shown as long as this function stays in the caller's composition.
 */
@Composable
fun DeliveryStatusBottomSheet(
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
    desc: String,
    showTrackKit: Boolean = true
) {
    // Show the bottom sheet fully expanded
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Modal bottom sheet
    ModalBottomSheet(
        onDismissRequest = onCancel,
        sheetState = bottomSheetState,
        containerColor = Color.White,
        dragHandle = { horizontalLine(35, 35, 0, 16) },
    ) {

        // Centering here applies to the image, the text and the divider, while the button sets its
        // own full width.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Image
            Image(
                painter = painterResource(R.drawable.delivery_detail),
                contentDescription = "image description",
                contentScale = ContentScale.FillBounds,
                modifier = Modifier.size(63.dp)
            )
            // The description is centered in weight 500 with a small top gap, so long text wraps
            // under the image.
            Text(
                text = desc,
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans,
                textAlign  = TextAlign.Center,
                modifier = Modifier.padding(top = 4.dp)
            )

            // Both branches end the content with vertical space, so the sheet keeps some bottom
            // room whether or not the button is shown.
            if(showTrackKit){
                // The divider uses the same horizontalLine arguments as the drag handle.
                horizontalLine(35, 35, 0, 16)

                // A TextButton draws no background itself, so the label uses a dark color to
                // stay visible on the white sheet.
                TextButton(
                    onClick = onConfirm,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp, top = 24.dp, bottom = 40.dp)
                        ) {
                        Text("Track Kit", color = Color.Black)
                    }
            } else {
                    // This fixed 60 dp gap stands in for the button and its padding when
                    // showTrackKit is false.
                    Spacer(modifier = Modifier.height(60.dp))
            }

        }

    }
}

/**
 * The preview leaves showTrackKit at its default of true, so it shows the button.
 */
@Preview
@Composable
private fun delieryStatusBottomSheet() {
    TalvaNorTheme {
        DeliveryStatusBottomSheet(onConfirm = {
        }, onCancel = {

        }, desc = "test")
    }
}
