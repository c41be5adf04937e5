/*
 * Shows a modal bottom sheet that congratulates the user, lists reward lines and, for video
 * rewards, offers a button to open a certificate. The parent drives it: it passes a show flag, the
 * reward strings and two callbacks, and the sheet keeps no visibility state of its own. The public
 * composable builds the sheet's header, list and optional certificate section. A private helper
 * renders each reward string as one icon-and-text row.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.newLabelColor


/**
 * The sheet is composed only while show is true, so the caller must clear show from onDismiss for
 * it to leave the screen. Drag-down and outside taps both reach onDismiss through
 * onDismissRequest.
 */
@Composable
fun CertificateRewardBottomSheet(
    show: Boolean,
    isVideoRewards: Boolean,
    rewardData: List<String>,
    onDismiss: () -> Unit,
    onViewCertificate: () -> Unit,
) {
    if (show) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = rememberModalBottomSheetState(
                skipPartiallyExpanded = true
            ),
            containerColor = Color.White,
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {

            Image(
                painter = painterResource(R.drawable.check_circle_tick),
                contentDescription = "Success Message",
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 16.dp).size(44.dp)
            )


            Text(
                text = "Congratulations!",
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 16.dp),
                style = TextStyle(
                    color = blackColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans,
                    textAlign = TextAlign.Center
                )
            )


            horizontalLine(start = 16, end = 16, top = 0, bottom = 24)

            // Rows are spaced 24dp apart in list order, and a duplicate string gives a duplicate
            // row. With an empty rewardData the column is empty, but the header and the trailing
            // section still show.
            Column (verticalArrangement = Arrangement.spacedBy(24.dp), modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)){
                rewardData.forEach { item ->
                    ShowScreen(item)
                }
            }

            // The certificate section is only shown for video rewards
            if (isVideoRewards) {

                // This section sits below the reward list and holds a divider, a prompt and the
                // certificate button.
                Column(verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.CenterHorizontally, modifier=Modifier.padding(start=16.dp, end=16.dp)){


                    horizontalLine(start = 0, end = 0, top = 0, bottom = 40)

                    Text(
                        text = "Your certificate is ready! \nTap the button below to access it.",
                        modifier = Modifier.padding(start=51.dp, top=24.dp, end=52.dp),
                        style = TextStyle(
                            color = Color(0xFF212121),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = boldDmSans,
                            textAlign = TextAlign.Center
                        )
                    )

                    // The click only calls onViewCertificate; the button does not close the sheet,
                    // so the caller decides whether to dismiss it as well.
                    OutlinedButton(
                        onClick = onViewCertificate,
                        modifier = Modifier.padding(top = 17.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = Color.White
                        ),
                        border = BorderStroke(width = 1.dp, color = blueButtonColor)
                    ) {

                        // The label is built from three spans: blue "View certificate", a single
                        // space with 2sp letter spacing that widens the gap, and a black arrow.
                        // Each pushStyle is matched by a pop so that one span's style does not
                        // leak into the next.
                        val annotatedText = buildAnnotatedString {
                            pushStyle(
                                SpanStyle(
                                    color = blueButtonColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(600)
                                )
                            )
                            append("View certificate")
                            pop()
                            pushStyle(
                                SpanStyle(
                                    letterSpacing = TextUnit(2F, TextUnitType.Sp)
                                )
                            )
                            append(" ")
                            pop()
                            pushStyle(
                                SpanStyle(
                                    color = Color.Black,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight(600)
                                )
                            )
                            append("→")
                            pop()
                        }
                        // Span styles take precedence over this TextStyle for the characters they
                        // cover. The words and the arrow therefore render at 16sp with weight 600,
                        // while the spacer space keeps the 12sp size from here. The 0.03em letter
                        // spacing applies wherever a span sets none, which is everything except
                        // the space.
                        Text(
                            text = annotatedText,
                            modifier = Modifier.padding(
                                start = 18.dp,
                                top = 16.dp,
                                end = 17.96.dp,
                                bottom = 16.dp
                            ),
                            style = TextStyle(
                                fontSize = 12.sp,
                                fontWeight = FontWeight(600),
                                color = blueButtonColor,
                                textAlign = TextAlign.Center,
                                letterSpacing = 0.03.em
                            )
                        )
                    }
                    // The 30dp spacer leaves room below the button at the bottom of the sheet.
                    Spacer(modifier = Modifier.height(30.dp))
                }

            }

            else{
                // Without the certificate section, a 100dp spacer keeps the sheet from ending
                // right under the last reward row.
                Spacer(modifier = Modifier.height(100.dp))
            }


        }
    }
}


/**
 * Renders one reward string as a row with an icon on the left and the text on the right.
 */
@Composable
private fun ShowScreen(text:String) {

    // Top alignment keeps the icon level with the first line when a long reward string wraps onto
    // several lines.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {

        // The icon is tinted with newLabelColor and given an empty description, so it carries no
        // text of its own for accessibility.
        Icon(
            painter = painterResource(R.drawable.new_releases),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = newLabelColor
        )

        // The span covers the whole string, so its 16sp size and weight 500 override the Text
        // style's 18sp and weight 700. Only the colour and the style's other unset attributes
        // still come from the TextStyle below.
        val annotatedText = buildAnnotatedString {
            pushStyle(
                SpanStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans
                )
            )
            append(text)
            pop()
        }

        Text(
            text = annotatedText,
            style = TextStyle(
                color = blackColor,
                fontSize = 18.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans
            )
        )
    }

}
