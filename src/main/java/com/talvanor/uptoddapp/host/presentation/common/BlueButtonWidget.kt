/*
 * Draws a full-width, pill-shaped action button whose fill comes from modifier backgrounds, not
 * from the Material container color. While isLoading is true, clicks do nothing. The label and
 * icon are then replaced by a white loading indicator on a translucent white overlay. Otherwise
 * the label is shown with an optional icon, placed before or after it according to isFrontIcon.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.common.dialog.ButtonLoading
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

/**
 * The padding parameters are plain Ints turned into dp inside, so a caller passes 16 to get 16.dp.
 * The icon is a drawable resource id, and no icon is drawn when it is null.
 */
@Composable
fun BlueButtonWidget(
    text: String,
    paddingStart: Int,
    paddingEnd: Int,
    paddingTop: Int,
    paddingBottom: Int,
    isLoading: Boolean = false, // Accept as parameter with default value
    icon: Int? = null,
    innerPaddingTop: Int = 16,
    innerPaddingBottom: Int = 16,
    isFrontIcon: Boolean = false,
    buttonColor: Color = blueButtonColor,
    textColor: Color = Color.White,
    listener: () -> Unit
) {
    // The outer padding comes before the background in the modifier chain, so that spacing stays
    // outside the colored pill.
    Button(
        onClick = {
            if (!isLoading) {
                // The Button stays clickable while loading, so this check is what keeps the
                // listener from running until isLoading turns false.
                listener()
            }
        },
        modifier = Modifier
            .padding(
                start = paddingStart.dp,
                end = paddingEnd.dp,
                top = paddingTop.dp,
                bottom = paddingBottom.dp
            )
            .fillMaxWidth()
            .background(buttonColor, shape = RoundedCornerShape(33.dp))
            .then(
                if (isLoading) {
                    // This overlay is drawn after the base color with the same 33.dp shape, so it
                    // tints the button face without changing its outline.
                    Modifier.background(Color.White.copy(alpha = 0.3f), shape = RoundedCornerShape(33.dp)) // Lighter background when loading
                } else {
                    Modifier
                }
            )
        ,
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.Transparent  // Let background color come from modifier
        )
    ) {
        // While loading, the indicator replaces all content, so the label and icon are hidden.
        if (isLoading) {
            ButtonLoading(
                color = Color.White,
            )
        } else {


            // Only one of this block and the one after the text can draw the icon, so it never
            // appears twice.
            if (isFrontIcon) {
                if (icon != null) {
                    Icon(
                        painterResource(id = icon),
                        contentDescription = "Home",
                        tint = Color.White,
                    )
                }
            }

            Text(
                text = text,
                modifier = Modifier.padding(
                    top = innerPaddingTop.dp, bottom = innerPaddingBottom.dp
                ),
                style = TextStyle(
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = boldDmSans,
                    textAlign = TextAlign.Right
                )
            )

            // With the default isFrontIcon of false, the icon follows the text.
            if (isFrontIcon.not()) {
                if (icon != null) {
                    Icon(
                        painterResource(id = icon),
                        contentDescription = "Home",
                        tint = Color.White,
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun _blueButtonScreen() {
    TalvaNorTheme {
    }
}
