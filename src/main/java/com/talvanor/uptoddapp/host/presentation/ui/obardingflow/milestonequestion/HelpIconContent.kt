/*
 * Provides a reusable composable lambda that draws a fixed-size, tinted three-dot icon, ready to
 * pass wherever a composable slot is expected.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor

/**
 * The icon is 24 dp square and tinted light grey, and accessibility services announce it as
 * "Help".
 */
internal val helpIconContent: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_three_dot),
        contentDescription = "Help",
        modifier = Modifier.size(24.dp),
        tint = lightGreyColor
    )
}
