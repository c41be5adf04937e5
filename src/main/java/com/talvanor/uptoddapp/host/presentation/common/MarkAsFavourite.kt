/*
 * Draws a full-width, white, outlined button with bold blue text and an optional drawable icon,
 * and calls the supplied listener when tapped. Callers give the outer margins and the text's
 * vertical padding as plain integers that become dp values. The isFrontIcon flag decides whether
 * the icon sits before or after the text, and only the leading position applies the optional tint.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

/**
 * All four outer paddings are required, while the inner paddings default to 16, so a call with
 * only the required arguments produces text padded 16.dp above and below, no icon, and a click
 * that does nothing.
 */
@Composable
fun MarkAsFavouriteButton(
    text: String,
    paddingStart: Int,
    paddingEnd: Int,
    paddingTop: Int,
    paddingBottom: Int,
    innerPaddingTop: Int = 16,
    innerPaddingBottom: Int = 16,
    icon: Int? = null,
    iconColor: Color? = null,
    isFrontIcon: Boolean = false,
    listener:()->Unit = {}
){

    // Modifier order matters here: padding comes first, so the border and white fill are drawn
    // inside the margin and the margin area stays uncoloured; border and background share the
    // 33.dp rounded shape so their edges line up.
    Button(
        onClick = {
            listener()
        },
        modifier = Modifier
            .padding(
                start = paddingStart.dp,
                top = paddingTop.dp,
                end = paddingEnd.dp,
                bottom = paddingBottom.dp
            )
            .fillMaxWidth()
            .border(
                1.dp,
                blueButtonColor,
                RoundedCornerShape(33.dp)
            )
            .background(
                Color.White,
                RoundedCornerShape(33.dp)
            ),
        colors = ButtonDefaults.buttonColors(
            containerColor = Color.White
        ),
        content = {

            // Icon placed before the text when requested
            if (isFrontIcon) {
                // A null icon renders nothing here, leaving only the text; iconColor is applied as
                // a tint only when it is not null.
                icon?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = "Home",
                        modifier = androidx.compose.ui.Modifier.size(24.dp),
                        colorFilter = if (iconColor != null) ColorFilter.tint(iconColor) else null
                    )
                }
            }

            Text(
                text,
                modifier = androidx.compose.ui.Modifier.padding(
                    top = innerPaddingTop.dp,
                    bottom = innerPaddingBottom.dp
                ),
                style = TextStyle(
                    color = blueButtonColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    textAlign = TextAlign.Right
                )
            )

            // Otherwise the icon follows the text, without tint
            if (!isFrontIcon) {
                // The trailing icon ignores iconColor, so a caller wanting a tinted icon must also
                // set isFrontIcon to true.
                icon?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = "Home",
                        modifier = androidx.compose.ui.Modifier.size(24.dp)
                    )
                }
            }
        }
    )
}
