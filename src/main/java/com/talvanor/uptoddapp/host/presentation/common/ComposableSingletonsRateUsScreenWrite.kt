/*
 * Keeps one composable lambda in an object field so it is created once. It draws the ic_tts_close
 * drawable with the older Material Icon, tinted lightGreyColor.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor

internal object ComposableSingletonsRateUsScreenWriteKt {

    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_tts_close),
            contentDescription = "Kit Completion",
            tint = lightGreyColor
        )
    }
}
