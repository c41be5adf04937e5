/*
 * Shows a modal bottom sheet where the user picks one baby from a list, then hands that baby back
 * to the caller. The caller controls visibility through showBottomSheet and reacts through
 * onDismiss and onConfirm. The sheet itself tracks only which row is selected, as an index into
 * list. Each row draws its avatar through the private ProfileImage, which falls back to an initial
 * letter. The selection lives in remembered state that exists only while the sheet is shown, so
 * each opening starts with nothing selected.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.babydetail.Baby
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.horizontalDropDown
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyBgBorder
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.toastMsg

/**
 * Renders nothing unless showBottomSheet is true. Confirming does not close the sheet or clear the
 * selection; it only calls onConfirm, so the caller must set showBottomSheet to false for the
 * sheet to go away.
 */
@Composable
fun BabySelectionBottomSheet(
    list: List<Baby>,
    showBottomSheet: Boolean,
    onDismiss: () -> Unit,
    onConfirm : (Baby) -> Unit
) {

        // The remember calls below sit inside this branch, so their state leaves composition when
        // showBottomSheet turns false. It is created fresh, with selectedIndex back at -1, the
        // next time the flag turns true.
        if (showBottomSheet) {
            // Read here because the click lambdas below run outside composition and cannot read
            // LocalContext themselves; the confirm button needs it for its toast.
            val context = LocalContext.current
            // -1 means no row is chosen; any other value is the position in list of the selected
            // baby. Example: with three babies, tapping the second row sets it to 1.
            var selectedIndex by remember {
                mutableIntStateOf(-1)
            }

            // skipPartiallyExpanded makes the sheet open straight to its full height instead of
            // first stopping at a half-expanded position.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

            // A swipe down or a tap outside goes to onDismiss without touching selectedIndex; the
            // reset then comes from the caller hiding the sheet.
            ModalBottomSheet(
                onDismissRequest = { onDismiss() },
                sheetState = sheetState,
                containerColor = Color.White
            ) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(
                        "Select Baby",
                        style = TextStyle(
                            color = Color(0xFF000000),
                            fontSize = 20.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans,
                            textAlign = TextAlign.Right
                        )
                    )

                    horizontalLine(0, 0, 0, 12)

                    // Rows are spaced 16dp apart, with 16dp of padding above the first one.
                    Column(
                        modifier = Modifier.padding(top = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // selectedIndex refers to a position, not to a Baby, so it points at
                        // whichever baby sits at that index in the list of the current
                        // composition. A row's border turns blueButtonColor when it is selected
                        // and stays lightGreyBgBorder otherwise.
                        list.forEachIndexed { index, baby ->

                            Box(
                                modifier = Modifier.fillMaxWidth()
                                    .clip(RoundedCornerShape(8.dp))
                                    .border(
                                        1.dp,
                                        if(selectedIndex==index) blueButtonColor else lightGreyBgBorder,
                                        RoundedCornerShape(8.dp)
                                    )
                                    .clickable {
                                        // Tapping a row replaces any earlier choice, so at most
                                        // one row is selected at a time. Tapping the selected row
                                        // again keeps it selected rather than toggling it off.
                                        selectedIndex = index
                                    }
                            ) {
                                Row(
                                    modifier = Modifier.fillMaxWidth()
                                        .padding(start = 8.dp, end = 8.dp),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    Row(
                                        modifier = Modifier.padding(top = 16.dp, bottom = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Null image and name become empty strings, so
                                        // ProfileImage always receives non-null strings when
                                        // deciding between a photo and the initial letter.
                                        val image = baby.image?:""
                                        val name = baby.name?:""
                                        ProfileImage(image,name)
                                        Text(
                                            baby.name,
                                            modifier = Modifier.padding(start = 8.dp),
                                            style = TextStyle(
                                                color = Color(0xFF000000),
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight(500),
                                                fontFamily = mediumDmSans,
                                                textAlign = TextAlign.Right
                                            )
                                        )
                                    }
                                    // The weighted spacer takes all leftover width, which pushes
                                    // the tick icon to the end edge of the row.
                                    Spacer(
                                        modifier = Modifier
                                            .weight(1f)
                                    )

                                    // Only the row whose index equals selectedIndex draws the
                                    // tick. Every other row matches no branch and draws nothing,
                                    // and while selectedIndex is -1 no row shows a tick.
                                    when (selectedIndex) {
                                        index -> {
                                            Icon(
                                                painter = painterResource(R.drawable.check_circle_tick),
                                                contentDescription = "Check Info",
                                                modifier = Modifier.padding(top = 8.dp).size(24.dp),
                                                tint = blueButtonColor
                                            )
                                        }

                                    }
                                }
                            }
                        }
                    }
                    horizontalLine(0, 0, 0, 24)
                    // Cancel and confirm each take weight 1f, so they split the width equally on
                    // either side of the 1dp divider.
                    Row(
                        modifier = Modifier
                            .padding(vertical = 0.dp, horizontal = 0.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .background(Color(0xFFFFFFFF))
                                .clickable {
                                    // Clears the choice before notifying the caller, so the state
                                    // is reset even if the caller keeps the sheet on screen.
                                    selectedIndex = -1
                                    onDismiss()
                                }
                        ) {
                            Text(
                                "Cancel",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = 18.dp,
                                        top = 23.dp,
                                        end = 32.dp,
                                        bottom = 23.dp
                                    ),
                                style = TextStyle(
                                    color = textFieldBorderColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(500),
                                    fontFamily = mediumDmSans,
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                        VerticalDivider(
                            modifier = Modifier
                                .width(1.dp)
                                .height(20.dp)
                                .align(Alignment.CenterVertically),
                            color = horizontalDropDown
                        )
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .background(Color(0xFFFFFFFF))
                                .clickable {
                                    // Guards the list lookup: with no row chosen, the user gets a
                                    // toast and onConfirm is not called. Example: with
                                    // selectedIndex 1, list[1], the second baby, is passed to
                                    // onConfirm.
                                    if (selectedIndex != -1) {
                                        onConfirm(list[selectedIndex])

                                    } else {
                                        toastMsg(context, "Please select One Baby")
                                    }
                                }
                        ) {
                            Text(
                                "Select Video",
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = 32.dp,
                                        top = 23.dp,
                                        end = 18.dp,
                                        bottom = 23.dp
                                    ),
                                style = TextStyle(
                                    color = blueButtonColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(700),
                                    fontFamily = boldDmSans,
                                    textAlign = TextAlign.Center
                                )
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }

}

/**
 * Draws a circular avatar inside a 1dp blueButtonColor ring; the content inside depends on
 * checkUserInput(avtrUrl).
 */
@Composable
private fun ProfileImage(avtrUrl: String, name: String) {
    // The box is clipped to CircleShape before the border is added, so both the content and the
    // ring stay round.
    Box(
        Modifier
            .clip(CircleShape)
            .then(Modifier.border(1.dp, blueButtonColor, CircleShape))
    ) {
        // When checkUserInput returns false, the string is loaded as an image through ImageView;
        // otherwise the first character of name is drawn instead. The photo is 68dp plus 2dp
        // padding on each side, 72dp in all, while the letter circle is 64dp, so the two kinds of
        // avatar differ slightly in size.
        if (!checkUserInput(avtrUrl)) {
            ImageView(
                modifier = Modifier
                    .padding(2.dp)
                    .clip(CircleShape)
                    .size(68.dp),
                image = avtrUrl,
                contentScale = ContentScale.Crop,
                contentDescription = "Support Information"
            )
        } else {
            // Initial letter as a fallback avatar; empty when the name is missing
            Text(
                name.take(1),
                modifier = Modifier
                    .size(64.dp)
                    .background(blueButtonColor, CircleShape),
                style = TextStyle(
                    color = Color(0xFFFFFFFF),
                    fontSize = 50.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = regularDmSans,
                    textAlign = TextAlign.Center

                )
            )
        }
    }

}
