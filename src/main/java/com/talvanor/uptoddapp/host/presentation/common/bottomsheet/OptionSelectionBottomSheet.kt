/*
 * Asks for a choice in a modal sheet while showBottomSheet is true: a title, an optional
 * description, then two equal-width buttons side by side. The left button shows cancelText and
 * calls onDismiss, and the right one shows confirmText and calls onConfirm. A swipe or an outside
 * tap calls onCanceled, which defaults to a no-op, so it is not the same as pressing cancel. None
 * of the three closes the sheet; the caller hides it by passing showBottomSheet = false.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * `lambda-1` holds the standard Material drag handle; the sheet passes an empty handle instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val `lambda-1`: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}

@Composable
fun OptionSelectionBottomSheet(
    showBottomSheet: Boolean,
    text: String,
    desc: String = "",
    confirmText: String,
    cancelText: String,
    onCanceled: () -> Unit = {},
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    if (showBottomSheet) {
        // Created only while shown, so each opening starts with fresh state.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // Routed to onCanceled, not onDismiss, so callers can treat a swipe or an outside tap
        // apart from the cancel button.
        ModalBottomSheet(
            onDismissRequest = { onCanceled() },
            sheetState = sheetState,
            containerColor = Color.White,
            dragHandle = {},
        ) {

            Text(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 0.dp)
                    .align(Alignment.CenterHorizontally),
                text = text,
                style = TextStyle(
                    color = blackColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans,
                    textAlign = TextAlign.Center,
                ),
            )

            // Drawn only when checkUserInput rejects desc. Its 61 dp side padding keeps it
            // narrower than the title's 24 dp.
            if (!desc.checkUserInput()) {
                Text(
                    modifier = Modifier
                        .padding(start = 61.dp, top = 8.dp, end = 61.dp),
                    text = desc,
                    style = TextStyle(
                        color = blackColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                        textAlign = TextAlign.Center,
                    ),
                )
            }



            // Both buttons take weight 1f, so they split what is left after padding and the gap.
            // On a 360 dp wide sheet: 360 − 48 − 24 = 288, so each button is 144 dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 24.dp, top = 40.dp, end = 24.dp, bottom = 20.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // The outlined button shows cancelText and dismisses.
                OutlinedButton(
                    modifier = Modifier.weight(1f),
                    onClick = { onDismiss() },
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.White
                    ),
                    contentPadding = PaddingValues(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                ) {
                    // The cancel label is regular grey 14 sp text.
                    Text(
                        text = cancelText,
                        style = TextStyle(
                            color = Color(0xFF717171),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = regularDmSans,
                            textAlign = TextAlign.Center,
                            lineHeight = 24.sp,
                        ),
                    )
                }

                // The filled button shows confirmText and confirms. Its border is set to the fill
                // colour, so it looks like a solid button.
                OutlinedButton(
                    modifier = Modifier.weight(1f),
                    onClick = { onConfirm() },
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = blueButtonColor
                    ),
                    border = BorderStroke(
                        width = 1.dp,
                        color = blueButtonColor,
                    ),
                    contentPadding = PaddingValues(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 8.dp),
                ) {
                    // The confirm label is bold light text on the blueButtonColor fill.
                    Text(
                        text = confirmText,
                        style = TextStyle(
                            color = Color(0xFFFAFAFA),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = boldDmSans,
                            textAlign = TextAlign.Center,
                            lineHeight = 24.sp,
                        ),
                    )
                }
            }
        }
    }
}
