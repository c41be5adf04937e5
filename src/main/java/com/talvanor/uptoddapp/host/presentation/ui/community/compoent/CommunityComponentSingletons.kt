/*
 * Holds reusable composable lambdas as fields of one object, so each lambda is built once when the
 * object initializes and the same instance is passed wherever it is read. Two take a RowScope
 * receiver and can only be invoked inside a Row-scoped slot; the other three are plain composable
 * slots.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.compoent

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.blueDash
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

internal object CommunityComponentSingletons {
    /**
     * Text-only row content; its line height of 12.16sp sits below the 14sp font size.
     */
    val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = "View Votes",
            style = TextStyle(
                color = blueButtonColor,
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                lineHeight = 12.16.sp,
            )
        )
    }
    /**
     * Draws a drawable resource tinted white, with 8dp of padding around it.
     */
    val lambda_2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.material_edit_white),
            contentDescription = "Ask Query Icon",
            modifier = Modifier.padding(8.dp),
            tint = Color.White
        )
    }
    /**
     * Default check icon with 4dp padding and no tint set.
     */
    val lambda_3: @Composable () -> Unit = {
        Icon(
            Icons.Default.Check,
            contentDescription = "Item",
            modifier = Modifier.padding(4.dp),
        )
    }
    /**
     * Size is applied before padding, so the end padding eats into the 16dp box: the icon draws in
     * 12dp of width by 16dp of height, leaving a 4dp gap before the text.
     */
    val lambda_4: @Composable RowScope.() -> Unit = {
        Icon(
            painterResource(R.drawable.share),
            "shareProfile",
            modifier = Modifier
                .size(16.dp)
                .padding(end = 4.dp),
            tint = blueDash
        )
        Text(
            text = "Share Profile", style = TextStyle(
                color = blueDash,
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Center,
                fontFamily = boldDmSans
            )
        )
    }
    /**
     * Back arrow tinted black, with no size or padding of its own.
     */
    val lambda_5: @Composable () -> Unit = {
        Icon(
            Icons.Default.KeyboardArrowLeft,
            contentDescription = "Previous Arrow",
            tint = Color.Black
        )
    }
}
