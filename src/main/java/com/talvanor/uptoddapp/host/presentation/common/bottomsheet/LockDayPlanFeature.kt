/*
 * Shows a modal bottom sheet with a date heading, a description line and optional icons, but only
 * while the caller passes show as true. The sheet does not control its own visibility. Every
 * dismiss gesture goes to onDismiss, and the sheet stays on screen until the caller sets show to
 * false. Other parameters only choose which icons appear and what colour they are.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.BottomSheetDefaults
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
import com.talvanor.uptoddapp.host.presentation.theme.BlackColor
import com.talvanor.uptoddapp.host.presentation.theme.BlueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.MediumDmSans

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LockDayPlanFeature(
    currentDate: String,
    show: Boolean,
    showRightSide: Boolean = false,
    icon: Int = R.drawable.warning_msg,
    iconRightSide: Int = R.drawable.ic_baseline_info_24,
    iconRightSideColor: Color = BlueButtonColor,
    desc: String = "You are currently on Day 1",
    onDismiss: () -> Unit
) {
    // When show is false nothing here is composed, so the sheet state is dropped and a new one is
    // made the next time the sheet appears.
    if (show) {
        // Setting skipPartiallyExpanded to true makes the sheet open straight to full height, with
        // no half-open stop in between.
        val sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = sheetState,
            containerColor = Color.White,
            dragHandle = { BottomSheetDefaults.DragHandle() }
        ) {
            // The optional icon and the date share this column with 16dp spacing between them. The
            // column is centred inside the sheet's own column.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The info icon is drawn above the date, centred, and tinted with
                // iconRightSideColor. It appears only when showRightSide is true.
                if (showRightSide) {
                    Icon(
                        painter = painterResource(id = iconRightSide),
                        contentDescription = "",
                        Modifier.size(36.dp),
                        iconRightSideColor
                    )
                }
                Text(
                    text = currentDate,
                    modifier = Modifier,
                    style = TextStyle(
                        color = BlackColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = MediumDmSans,
                        textAlign = TextAlign.Center,
                    )
                )
            }
            // The description sits outside the inner column, so an 8dp top padding separates it
            // from the date instead of the 16dp spacing.
            Text(
                text = desc,
                modifier = Modifier
                    .padding(top = 8.dp)
                    .align(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = BlackColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = MediumDmSans,
                    textAlign = TextAlign.Center,
                )
            )
            // An icon of -1 hides the image
            if (icon != -1)
                // The 27dp bottom padding gives the sheet its bottom margin. Passing -1 as the
                // icon hides the image and removes that margin as well.
                Image(
                    painter = painterResource(id = icon), contentDescription = "Error Message",
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 8.dp, bottom = 27.dp)
                        .width(56.dp)
                        .height(45.dp)
                )
        }
    }
}
