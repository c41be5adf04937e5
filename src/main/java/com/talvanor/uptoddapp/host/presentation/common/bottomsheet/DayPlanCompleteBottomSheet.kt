/*
 * Shows a celebration modal bottom sheet that tells the user which day they unlocked. The caller
 * owns visibility. It passes showBottomSheet and must set it back to false inside onDismiss,
 * because the sheet only reports that the user asked to dismiss it. Inside the sheet, two
 * decoration images are pinned to the top corners. A centered column with the congratulation text
 * and an illustration is layered over them.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

@Composable
fun DayPlanCompleteBottomSheet(
    showBottomSheet: Boolean,
    currentDate: Int,
    onDismiss: () -> Unit
) {
    // The state is remembered before the if, so it outlives each show and hide.
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // When this is false the sheet leaves composition at once, and sheetState.hide() is never
    // called.
    if (showBottomSheet) {
        Box(
            contentAlignment = Alignment.TopStart
        ){
            // onDismissRequest only forwards to onDismiss. The sheet stays up until the caller
            // flips showBottomSheet. The empty dragHandle lambda removes the default handle bar.
            ModalBottomSheet(
                onDismissRequest = {
                   onDismiss()
                }, containerColor = Color.White,
                sheetState = sheetState,
                dragHandle = {}
            ) {
                // Party images and the message are stacked on top of each other
                Box {
                    // SpaceBetween pushes the two 115dp images to the left and right edges. The
                    // -50dp offset moves each one up when drawn, but the Row still reserves its
                    // full 108dp of layout height.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // FillBounds stretches the drawable to exactly 115x108dp, ignoring its
                        // aspect ratio.
                        Image(
                            painter = painterResource(id = R.drawable.part_one),
                            contentDescription = "part",
                            modifier = Modifier
                                .width(115.dp)
                                .offset(y = (-50).dp)
                                .height(108.dp),
                            contentScale = ContentScale.FillBounds
                        )
                        // Here the offset comes before the size modifiers, unlike the first image.
                        // Offset does not change measured size, so both images still end up
                        // 115x108dp and shifted by the same amount.
                        Image(
                            painter = painterResource(id = R.drawable.party_two),
                            contentDescription = "part",
                            modifier = Modifier
                                .offset(y = (-50).dp)
                                .width(115.dp)
                                .height(108.dp),
                            contentScale = ContentScale.FillBounds
                        )
                    }
                    // The Box has no arrangement, so this Column starts at the same top-left point
                    // as the Row. Being declared second, it draws over the images.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            "Congratulations!",
                            modifier = Modifier
                                .align(alignment = Alignment.CenterHorizontally),
                            style = TextStyle(
                                color = blackColor,
                                fontSize = 20.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = mediumDmSans,
                                textAlign = TextAlign.Center,
                            )
                        )
                        // currentDate is inserted unchecked. For example, 3 renders "You Unlocked
                        // Day 3", and 0 or a negative number shows just as given.
                        Text(
                            text = "You Unlocked Day $currentDate",
                            modifier = Modifier
                                .align(alignment = Alignment.CenterHorizontally),
                            style = TextStyle(
                                color = blackColor,
                                fontSize = 16.sp,
                                fontWeight = FontWeight(500),
                                fontFamily = mediumDmSans,
                                textAlign = TextAlign.Center,
                            )
                        )

                        // No contentScale is passed, so the default Fit keeps the drawable's
                        // aspect ratio inside the 86x88dp box.
                        Image(
                            painter = painterResource(id = R.drawable.mother_with_child),
                            contentDescription = "Error Message",
                            modifier = Modifier
                                .align(alignment = Alignment.CenterHorizontally)
                                .width(86.dp)
                                .height(88.dp)
                        )
                    }
                }
            }
        }
    }
}
