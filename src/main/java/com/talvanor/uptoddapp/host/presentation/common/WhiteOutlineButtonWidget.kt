/*
 * Draws a full-width Compose button with a white, 33dp-rounded background and a black outline,
 * plus a preview of it inside TalvaNorTheme. While isLoading is true, the outline is replaced by a
 * faint grey fill, the label is replaced by ButtonLoading, and clicks are swallowed. Otherwise the
 * label is shown with an optional drawable placed before or after it, depending on isFrontIcon.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.dialog.ButtonLoading
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme

/**
 * All padding parameters are plain Ints turned into dp. The four outer values pad around the whole
 * button, while innerPaddingTop and innerPaddingBottom pad only above and below the label. icon is
 * a drawable resource id, and null means no image on either side.
 */
@Composable
fun whiteOutlineButtonWidget(
    text: String,
    paddingStart: Int,
    paddingEnd: Int,
    paddingTop: Int,
    paddingBottom: Int,
    isLoading: Boolean = false,
    innerPaddingTop: Int = 16,
    innerPaddingBottom: Int = 16,
    icon: Int? = null,
    isFrontIcon: Boolean = false,
    listener: () -> Unit = { },
) {
    // The button is never disabled, so the loading guard inside onClick is what stops listener
    // from running during loading. The transparent container colour lets the modifier backgrounds
    // show through.
    Button(
        onClick = {
            if (!isLoading) listener()
        },
        modifier = Modifier
            .padding(
                start = paddingStart.dp,
                top = paddingTop.dp,
                end = paddingEnd.dp,
                bottom = paddingBottom.dp
            )
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(33.dp)
            )
            .then(
                if (!isLoading) Modifier.border(1.dp, blackColor, RoundedCornerShape(33.dp))
                else {
                    // In the loading case no border is drawn. This second background is layered
                    // over the white one with the same 33dp corners, so the translucent grey tint
                    // follows the same outline.
                    Modifier.background(
                        lightGreyColor.copy(alpha = 0.1f),
                        RoundedCornerShape(33.dp)
                    )

                }
            ),
        content = {

            if (isLoading) ButtonLoading(color = blueButtonColor.copy(alpha = 0.5f))
            else {
                // Exactly one of this branch and the one after the label can run, so the icon
                // appears at most once: before the text when isFrontIcon is true, after it when
                // false.
                if (isFrontIcon) {
                    icon?.let {
                        Image(
                            painter = painterResource(id = it),
                            contentDescription = "Home",
                            modifier = Modifier
                                .size(24.dp)
                        )
                    }
                }

                // With the defaults, the label gets 16dp above and below, which sets the button's
                // height around the text.
                Text(
                    text = text,
                    modifier = Modifier
                        .padding(
                            top = innerPaddingTop.dp,
                            bottom = innerPaddingBottom.dp
                        ),
                    style = androidx.compose.ui.text.TextStyle(

                        color = blackColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans,
                        textAlign = TextAlign.Right
                    )
                )
                if (!isFrontIcon) {
                    icon?.let {
                        Image(
                            painter = painterResource(id = it),
                            contentDescription = "Home",
                            modifier = Modifier
                                .size(24.dp)
                        )
                    }
                }
            }
        },
        colors = ButtonDefaults.buttonColors(Color.Transparent)
    )
}

/**
 * Previews the front-icon layout, with 32dp side margins and a tighter 4dp inner padding.
 */
@Preview(showBackground = true)
@Composable
private fun _whiteOutlineButtonWidget() {
    TalvaNorTheme {
        whiteOutlineButtonWidget(
            text = "Continue you",
            paddingStart = 32,
            paddingEnd = 32,
            paddingTop = 8,
            paddingBottom = 8,
            innerPaddingTop = 4,
            innerPaddingBottom = 4,
            icon = R.drawable.google_logo,
            isFrontIcon = true
        )
    }
}
