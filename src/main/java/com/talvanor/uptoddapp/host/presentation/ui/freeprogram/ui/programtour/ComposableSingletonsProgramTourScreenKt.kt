/*
 * Holds the composable lambdas used by the program tour screen: button and link labels set in DM
 * Sans, plus a ProgramTourScreen built with a null controller and an empty block list. Seven of
 * them take a RowScope receiver, so they can only be invoked inside a Row-shaped content slot.
 * Several labels take their color and font from the theme values BlueDash, BoldDmSans and
 * MediumDmSans, so changing those values restyles them at once. Each lambda is created once when
 * the object initializes and is reused on every call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.BlueDash
import com.talvanor.uptoddapp.host.presentation.theme.BoldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.MediumDmSans

object ComposableSingletonsProgramTourScreenKt {

    /**
     * White bold label. Weight 700 is the bold weight, and the right alignment only shows if the
     * text is given more width than it needs.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = "Start Now",
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontFamily = BoldDmSans,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Right,
            )
        )
    }

    /**
     * Same as lambda_3 and lambda_5. A start padding of 0 dp adds no space, so this draws the same
     * as lambda_6.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = "View All",
            modifier = Modifier.padding(start = 0.dp),
            style = TextStyle(
                color = BlueDash,
                fontSize = 14.sp,
                fontFamily = MediumDmSans,
                fontWeight = FontWeight(500),
                lineHeight = 24.sp,
            )
        )
    }

    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = "View All",
            modifier = Modifier.padding(start = 0.dp),
            style = TextStyle(
                color = BlueDash,
                fontSize = 14.sp,
                fontFamily = MediumDmSans,
                fontWeight = FontWeight(500),
                lineHeight = 24.sp,
            )
        )
    }

    /**
     * Uses a literal color rather than BlueDash and an 18 sp line height, so it will not follow
     * the theme if BlueDash changes.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            text = "Fill Now",
            style = TextStyle(
                color = Color(0xFF4C58D9),
                fontSize = 14.sp,
                fontFamily = BoldDmSans,
                fontWeight = FontWeight(700),
                lineHeight = 18.sp,
            )
        )
    }

    internal val lambda_5: @Composable RowScope.() -> Unit = {
        Text(
            text = "View All",
            modifier = Modifier.padding(start = 0.dp),
            style = TextStyle(
                color = BlueDash,
                fontSize = 14.sp,
                fontFamily = MediumDmSans,
                fontWeight = FontWeight(500),
                lineHeight = 24.sp,
            )
        )
    }

    internal val lambda_6: @Composable RowScope.() -> Unit = {
        Text(
            text = "View All",
            style = TextStyle(
                color = BlueDash,
                fontSize = 14.sp,
                fontFamily = MediumDmSans,
                fontWeight = FontWeight(500),
                lineHeight = 24.sp,
            )
        )
    }

    /**
     * Black bold label with 8 dp of padding above and below, which adds 16 dp to the row's height
     * beyond the text itself.
     */
    internal val lambda_7: @Composable RowScope.() -> Unit = {
        Text(
            text = "Give a Free Pass",
            modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
            style = TextStyle(
                color = Color.Black,
                fontSize = 14.sp,
                fontFamily = BoldDmSans,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Right,
            )
        )
    }

    /**
     * Passes a null controller and an empty block list, so the screen is drawn without a
     * navigation controller or any block data.
     */
    internal val lambda_8: @Composable () -> Unit = {
        ProgramTourScreen(
            controller = null,
            blockList = listOf()
        )
    }
}
