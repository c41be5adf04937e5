/*
 * Shows a modal bottom sheet that celebrates a baby milestone and invites the parent to share it.
 * It composes only while the caller's flag is true, and it reports dismissal and the share tap
 * back through callbacks instead of holding any state of its own. The content stacks top to
 * bottom: a tick icon, the title, a divider, a share prompt, an outlined button and a bottom
 * spacer.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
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
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme

/**
 * The opt-in is required because ModalBottomSheet and rememberModalBottomSheetState are
 * experimental Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BabyMileStoneBottomSheet(
    title: String,
    showBottomSheet: Boolean,
    onDismiss: () -> Unit,
    onShare: () -> Unit
) {
    // The caller owns this flag and must set it to false inside onDismiss. Otherwise the sheet
    // stays in composition and reopens.
    if (showBottomSheet) {
        // With skipPartiallyExpanded set to true, the sheet opens fully with no half-height stop.
        // The state is remembered only while this branch composes, so every new showing starts
        // fresh.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // An empty dragHandle removes the default grab bar. onDismissRequest fires on a scrim tap,
        // a swipe down or the back gesture.
        ModalBottomSheet(
            onDismissRequest = {
               onDismiss()
            },
            sheetState = sheetState,
            containerColor = Color.White,
            dragHandle = {}){
            // The sheet content runs in a ColumnScope, which is what makes
            // align(Alignment.CenterHorizontally) available to each child.
            Image(painter = painterResource(id = R.drawable.check_circle_tick),
                modifier = Modifier.size(44.dp)
                    .align(Alignment.CenterHorizontally),
                contentDescription = "image description",
                contentScale = ContentScale.Fit)

            // Because align comes before padding, the 8dp top gap is added inside the centred
            // slot.
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally).padding(top = 8.dp),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    color = blackColor,
                    textAlign = TextAlign.Center
                )
            )
            horizontalLine(
                start = 16, top = 16, bottom = 0, end = 16
            )
            Text(
                text = "Share this progress with fellow parents",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 16.dp),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = mediumDmSans,
                    fontWeight = FontWeight(500),
                    color = blackColor,
                    textAlign = TextAlign.Center
                )
            )
            // The tap is passed straight to onShare. The white container and the 1dp blueDash
            // border override the default outlined colours.
            OutlinedButton(onClick = { onShare()},
                modifier = Modifier
                    .align(Alignment.CenterHorizontally).padding(top = 16.dp),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = Color.White),
                border = BorderStroke(1.dp, blueDash),
                content = {
                }
            )
            // The trailing 30dp spacer keeps the button from sitting against the sheet's bottom
            // edge.
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
}

/**
 * Wrapping the preview in TalvaNorTheme makes theme values resolve the same way they do at
 * runtime.
 */
@Preview(showBackground = true)
@Composable
private fun _babyMileStoneBottomSheet(){
    TalvaNorTheme {


    }
}
