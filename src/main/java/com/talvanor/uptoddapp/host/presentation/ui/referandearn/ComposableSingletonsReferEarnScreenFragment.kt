/*
 * Holds shared composable lambdas for the refer-and-earn screen: three button-content slots drawn
 * inside a RowScope, and one lambda that draws the whole screen. Each lambda is a val on a
 * singleton object, so it is built once when the object is first used and the same instance is
 * reused by every caller. Colors and fonts come from theme helpers such as getBlueButtonColor and
 * getBoldDmSans, so a change there restyles every label here.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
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
import com.talvanor.uptoddapp.host.presentation.theme.getBlueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.getBoldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.getMediumDmSans

/**
 * The object keeps no state beyond these four vals, and because they are internal, only code in
 * this module can pass them as button or screen content.
 */
object ComposableSingletonsReferEarnScreenFragment {
    // Content of the "Give a Free Pass" outlined button
    internal val lambda_1: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "Give a Free Pass",
            modifier = Modifier.padding(top = 8.dp, bottom = 8.dp),
            style = TextStyle(
                color = Color.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = getBoldDmSans(),
                textAlign = TextAlign.Right
            )
        )
        Icon(
            painter = painterResource(R.drawable.ic_back_nav_arrow),
            contentDescription = "Back Arrow",
            modifier = Modifier.padding(start = 2.dp),
            tint = Color.Black
        )
    }

    // Content of the "Copy" text button
    internal val lambda_2: @Composable (RowScope.() -> Unit) = {
        Text(
          text = "Copy",
          style = TextStyle(
              color = getBlueButtonColor(),
              fontSize = 14.sp,
              fontWeight = FontWeight(700),
              fontFamily = getBoldDmSans(),
              lineHeight = 24.sp
          )
        )
    }

    // Content of the "Raise a Ticket" outlined button
    internal val lambda_3: @Composable (RowScope.() -> Unit) = {
        Text(
            text = "Raise a Ticket",
            modifier = Modifier.padding(horizontal = 12.dp),
            style = TextStyle(
                color = getBlueButtonColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = getMediumDmSans()
            )
        )
    }

    /**
     * Unlike the three lambdas above, this one has no RowScope receiver, so it fits a plain
     * content slot. It draws the whole ReferEranScreenFragment with null as its only argument, so
     * it shows whatever state that screen builds when given null.
     */
    internal val lambda_4: @Composable () -> Unit = {
        ReferEranScreenFragment(null)
    }
}
