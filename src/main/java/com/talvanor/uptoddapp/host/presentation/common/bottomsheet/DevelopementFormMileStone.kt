/*
 * Shows a modal bottom sheet that opens fully expanded and stacks a tinted icon, an optional
 * title, an optional description with a divider, and an optional dismiss button. The caller owns
 * visibility: it passes showBottomSheet and gets every close request through onDismiss. The
 * preview at the end renders only an empty theme.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * Shows the title and description only when checkUserInput returns false for them, and reports
 * both swipe or outside-tap dismissal and the button click through the same onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CongregationScreenBottomSheet(
    showBottomSheet: Boolean,
    showCounitnueBtn: Boolean,
    title: String,
    icon: Int,
    iconColor: Color,
    description: String,
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded = true removes the half-open state, so the sheet goes straight to full
    // height. The state is remembered even while the sheet is hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The sheet is composed only while showBottomSheet is true. Dismissing only calls onDismiss,
    // so the caller must set the flag to false there or the sheet stays up.
    if (showBottomSheet) {
        // The empty dragHandle lambda draws no handle bar at the top of the sheet.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = sheetState,
            containerColor = Color.White,
            dragHandle = { },
        ) {
            // icon must be a drawable resource id that painterResource can load. Its colours are
            // replaced by iconColor through the tint filter.
            Image(
                painter = painterResource(icon),
                contentDescription = "image description",
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(iconColor),
                modifier = Modifier
                    .size(44.dp)
                    .align(Alignment.CenterHorizontally) // Center the image horizontally
            )

            // An empty title slot adds no space, because the 8.dp top padding belongs to the Text
            // itself.
            if (!title.checkUserInput()) {
                Text(
                    text = title,
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                        color = blackColor,
                        textAlign = TextAlign.Center,
                        fontFamily = mediumDmSans
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally) // Center the title horizontally
                        .padding(top = 8.dp)
                )
            }

            if (!description.checkUserInput()) {
                Text(
                    text = description,
                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight(500),
                        color = Color(0xFF717171),
                        textAlign = TextAlign.Center,
                        fontFamily = mediumDmSans
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally) // Center the description horizontally
                )

                // The divider sits inside the description check, so hiding the description also
                // removes it.
                horizontalLine(16, 16, 0, 16)
            }

            // Despite the flag's name, the button reads "Skip". Its click goes to the same
            // onDismiss as a swipe, so the caller cannot tell the two apart.
            if (showCounitnueBtn) {
                OutlinedButton(
                    onClick = { onDismiss() },
                    border = BorderStroke(1.dp, blueDash),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.White,
                    ),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally) // Center the button horizontally
                        .padding(top = 16.dp)
                ) {
                    Text(text = "Skip")
                }
            }

            // This fixed bottom gap is added whatever else is shown.
            Spacer(Modifier.height(30.dp))
        }
    }
}

/**
 * The preview wraps nothing in the theme, so the sheet itself never appears in it.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun _babyMileStoneBottomSheet() {
    TalvaNorTheme {
    }
}
