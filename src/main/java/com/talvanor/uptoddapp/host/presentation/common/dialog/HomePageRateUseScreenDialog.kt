/*
 * Shows a bottom-anchored rating sheet inside a Compose Dialog, with five tappable stars, a
 * free-text review field and a send button. The composable holds no state of its own. The caller
 * owns rating and msg, receives each star tap through ratingChanged and each keystroke through
 * msgChange, and must pass the new values back in before the sheet changes. The close button, a
 * tap outside and the back press all route to onDismiss. The send button calls onConfirm with no
 * arguments, so the caller submits its own copy of rating and msg.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.blueGradient
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textFiledRedColor

/**
 * rating works as a zero-based star index: -1 leaves every star empty, 0 fills the first star and
 * 4 fills all five.
 */
@Composable
fun HomePageRateUseScreenDialog(
    rating: Int,
    msg: String,
    onDismiss: () -> Unit,
    ratingChanged: (Int) -> Unit,
    msgChange: (String) -> Unit,
    onConfirm: () -> Unit
) {
    // The Dialog stays on screen for as long as the caller keeps composing this function, because
    // onDismissRequest only reports the request. The caller must remove the dialog from
    // composition to close it. usePlatformDefaultWidth = false lifts the platform width cap so the
    // sheet can span the window.
    Dialog(
        onDismissRequest = {
            onDismiss.invoke()
        },
        properties = DialogProperties(
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        ),
    )
    {
        // Inside Dialog content, the local view's parent can expose the dialog window, and setting
        // its gravity to BOTTOM rests the sheet on the lower edge. If the cast yields null, the
        // call is skipped and the dialog keeps its default placement. This runs again on every
        // recomposition of the content.
        val view = LocalView.current
        val parentView = view.parent as? DialogWindowProvider
        parentView?.window?.setGravity(Gravity.BOTTOM)

        // Only the top corners are rounded, which suits a sheet sitting on the bottom edge. The
        // Column has no width modifier of its own; the header Box's fillMaxWidth widens it to the
        // full width the window allows.
        Column(
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // The header is a gradient strip whose height comes from the close button. TopEnd
            // alignment pins that button to the strip's right corner.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = blueGradient,
                        shape = RoundedCornerShape(
                            topStart = 16.dp,
                            topEnd = 16.dp
                        )
                    ),
                contentAlignment = Alignment.TopEnd
            ) {
                // This uses the same callback as onDismissRequest, so the caller sees closing by
                // button and closing by outside tap in the same way.
                IconButton(onClick = {
                    onDismiss.invoke()
                }) {
                    ic_close()
                }
            }

            Text(
                text = "Enjoying the App?",
                modifier = Modifier.padding(start = 16.dp, top = 25.dp, end = 16.dp),
                style = TextStyle(
                    color = Color(0xFF5A40C4),
                    fontSize = 18.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    textAlign = TextAlign.Center,
                )
            )



            horizontalLine(68, 68, 0, 17)



            Text(
                text = "Please Rate Us",
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    textAlign = TextAlign.Center,
                )
            )



            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = "Your opinion matters to us!",
                style = TextStyle(
                    color = Color(0xFF717171),
                    fontSize = 12.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans,
                    textAlign = TextAlign.Center,
                )
            )



            // Star i (0 to 4) is drawn filled when rating is at least i. For example, rating 2
            // fills the first three stars and leaves two empty, and rating -1 leaves all five
            // empty. Each tap reports the tapped index, not a count.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,
            ) {
                Image(
                    painter = painterResource(if (rating >= 0) R.drawable.ic_start_selected else R.drawable.ic_unselected_start),
                    contentDescription = "image description",
                    modifier = Modifier
                        .clickable {
                            // The first star toggles. At rating 0 a tap reports -1, which clears
                            // every star; at any other rating it reports 0, which fills only the
                            // first star. For example, at rating 3 a tap here gives 0, and a
                            // second tap gives -1.
                            if(rating==0) ratingChanged(rating-1) else ratingChanged(0)
                        },
                    contentScale = ContentScale.None
                )
                Image(
                    painter = painterResource(if (rating >= 1) R.drawable.ic_start_selected else R.drawable.ic_unselected_start),
                    contentDescription = "image description",
                    modifier = Modifier.clickable { ratingChanged(1) },
                    contentScale = ContentScale.None
                )
                Image(
                    painter = painterResource(if (rating >= 2) R.drawable.ic_start_selected else R.drawable.ic_unselected_start),
                    contentDescription = "image description",
                    modifier = Modifier.clickable { ratingChanged(2) },
                    contentScale = ContentScale.None
                )
                Image(
                    painter = painterResource(if (rating >= 3) R.drawable.ic_start_selected else R.drawable.ic_unselected_start),
                    contentDescription = "image description",
                    modifier = Modifier.clickable { ratingChanged(3) },
                    contentScale = ContentScale.None
                )
                // The last star compares with == rather than >=, so it fills only when rating is
                // exactly 4. For ratings 0 to 4 this gives the same result as the >= test the
                // other stars use.
                Image(
                    painter = painterResource(if (rating == 4) R.drawable.ic_start_selected else R.drawable.ic_unselected_start),
                    contentDescription = "image description",
                    modifier = Modifier.clickable { ratingChanged(4) },
                    contentScale = ContentScale.None
                )
            }

            Row(
                modifier = Modifier
                    .background(color = Color.White)
                    .padding(start = 16.dp, top = 34.dp, end = 16.dp, bottom = 34.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The field displays only msg, so typed text appears only after the caller stores
                // the value passed to msgChange and recomposes with it. weight(1f) gives the field
                // whatever width remains after the send button and the 8 dp gap. singleLine =
                // false lets longer reviews wrap and makes the field taller.
                OutlinedTextField(
                    value = msg,
                    onValueChange = {
                        msgChange.invoke(it)
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    textStyle = TextStyle(
                        color = blackColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                    ),
                    shape = RoundedCornerShape(33.dp),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = blackColor,
                        focusedContainerColor = Color.White,
                        unfocusedContainerColor = Color.White,
                        cursorColor = blueButtonColor,
                        errorCursorColor = textFiledRedColor,
                        focusedBorderColor = blueButtonColor,
                        unfocusedBorderColor = lightGreyColor,
                        disabledBorderColor = lightGreyColor,
                        errorBorderColor = textFiledRedColor
                    ),
                    singleLine = false,
                    placeholder = {
                        Text(
                            text = "Write a review..",
                            style = TextStyle(
                                color = Color.Black,
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = mediumDmSans,
                            )
                        )
                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text
                    )
                )
                // onConfirm carries no values, and this button has no disabled state. The caller
                // therefore decides whether a rating of -1 or an empty msg may be submitted, and
                // whether the dialog closes afterwards.
                FloatingActionButton(
                    onClick = {
                        onConfirm.invoke()
                    },
                    shape = RoundedCornerShape(33.dp),
                    containerColor = blueButtonColor,
                    elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 0.dp, pressedElevation = 0.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.ArrowForward,
                        tint = Color.White,
                        contentDescription = "store"
                    )
                }
            }
        }
    }
}

/**
 * The preview uses rating 0, so only the first star is filled, and an empty msg, so the
 * placeholder shows. Its callbacks ignore all input, so taps and typing change nothing.
 */
@Preview(showBackground = true)
@Composable
private fun HomePageRateUsScreenDialogItem() {
    TalvaNorTheme {
        HomePageRateUseScreenDialog(rating = 0, msg = "", onDismiss = {

        }, ratingChanged = {}, msgChange = {}, onConfirm = {

        })

    }
}
