/*
 * Shows a modal dialog that congratulates the user on being upgraded and asks them to update the
 * app, with one button that reports confirmation through onConfirm. The dialog holds no state of
 * its own: closing it through back or an outside tap only calls onDismiss, so the caller keeps it
 * visible or removes it by choosing whether to keep composing this function. A private preview
 * renders it inside the app theme with callbacks that do nothing.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans

@Composable
fun SuperToPremiumDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Back presses and taps outside (dismissOnClickOutside is true) only invoke onDismiss and the
    // dialog stays up until the caller stops composing it. Turning off usePlatformDefaultWidth
    // lets the Column's own padding, not the platform's default dialog width, decide how wide the
    // card is.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
        )
    ) {
        // Modifier order matters here: the first 16dp horizontal padding sits outside the
        // background and leaves a margin from the screen edges. The rounded background is drawn
        // next, and the later padding (6dp at the sides, 25dp at the top) insets the content
        // inside the card. No bottom inset is set at this level.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .background(
                    color = Color(0xFFF6FCFE),
                    shape = RoundedCornerShape(8.dp)
                )
                .padding(
                    start = 6.dp,
                    end = 6.dp,
                    top = 25.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {

                Image(painter = painterResource(R.drawable.check_circle_tick), contentDescription = "Tick Icon", modifier = Modifier.size(45.dp))


                Text(
                    modifier=Modifier.padding(top=6.dp),
                    text = "Congratulations!",
                    style = TextStyle(
                        color = blackColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                        textAlign = TextAlign.Center
                    )
                )

            Text(
                modifier=Modifier.padding(start = 16.dp, end = 16.dp, top=6.dp),
                text = "You have been upgraded to our Premium Program",
                style = TextStyle(
                    color = blackColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans,
                    textAlign = TextAlign.Center
                )
            )

            horizontalLine(6, 6, 16, 16)

            // The two newline characters leave one blank line between the update request and the
            // closing sentence, and both paragraphs stay centred.
            Text(
                text = "Please update the app to enjoy exclusive features, personalized content, priority support and much more\n\nWe can’t wait to have you on board!",
                style = TextStyle(
                    color = blackColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = regularDmSans,
                    textAlign = TextAlign.Center
                )
            )

            // The listener only calls onConfirm and never onDismiss, so pressing the button does
            // not close the dialog unless the caller's onConfirm also removes it.
            BlueButtonWidget (
                text = "ACCESS NOW",
                paddingStart = 37,
                paddingEnd = 37,
                paddingTop = 25,
                paddingBottom = 25,
                innerPaddingTop = 8,
                innerPaddingBottom = 8,
                listener = {
                    onConfirm()
                }
            )
        }
    }
}

/**
 * The callbacks are empty, so pressing the button or dismissing the dialog in the preview has no
 * effect.
 */
@Preview(showBackground = true)
@Composable
private fun SuperToPremiumDismiss() {

    TalvaNorTheme {
        SuperToPremiumDialog(
            onConfirm = {  },
            onDismiss = {}
        )
    }
}
