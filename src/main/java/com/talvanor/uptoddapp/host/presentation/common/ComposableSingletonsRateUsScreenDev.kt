/*
 * Keeps two composable lambdas in object fields so each is created once and reused: one draws the
 * share drawable tinted blueButtonColor, the other shows RateUsScreen.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor

internal object ComposableSingletonsRateUsScreenDevKt {

    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.share),
            contentDescription = "Content_Emailed", tint = blueButtonColor
        )
    }

    /**
     * The trailing lambda passed to RateUsScreen does nothing.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        RateUsScreen {}
    }
}
