/*
 * Holds four fixed composable lambdas for the diet confirm popup: two RowScope text labels, a
 * close icon and a full DietConfirmRatePopScreen call. Each is a top-level val, so it is created
 * once and every caller shares the same lambda instance.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans

/**
 * The RowScope receiver means this only fits a Row-based content slot. Weight 400, the regular
 * font and a grey color set it apart from dietConfirmLambda2, which uses weight 700, the bold font
 * and a near-white color.
 */
val dietConfirmLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = "Cancel",
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight(400),
            fontFamily = regularDmSans,
            color = Color(0xFF717171),
            textAlign = TextAlign.Center, lineHeight = 24.sp
        )
    )
}

val dietConfirmLambda2: @Composable RowScope.() -> Unit = {
    Text(
        text = "Submit",
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight(700),
            fontFamily = boldDmSans,
            color = Color(0xFFFAFAFA),
            textAlign = TextAlign.Center, lineHeight = 24.sp
        )
    )
}

/**
 * Draws the drawable through painterResource, tinted with lightGreyColor, and passes an empty
 * Modifier.
 */
val dietConfirmLambda3: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_tts_close),
        contentDescription = "icon",
        modifier = Modifier,
        tint = lightGreyColor
    )
}

/**
 * Both callbacks are empty, so any selection or dismiss does nothing from this lambda. isOnlyShow
 * is true, and the other arguments are fixed values.
 */
val dietConfirmLambda4: @Composable () -> Unit = {
    DietConfirmRatePopScreen(modifier = Modifier, selection = {
    }, onDismiss = {
    }, isOnlyShow = true, text = "How did Mira like it?",
        selectedIndex = 0,
        list = listOf("I Like it", "I Reject it", "I loved it")
    )
}
