/*
 * Shows the ic_three_dot drawable as a 24 dp icon tinted lightGreyColor, with "Help" as its
 * content description. Taps are not handled here, so any action has to be attached by the caller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor

@Composable
fun DeliveryHelpIcon() {

    val icon = painterResource(id = R.drawable.ic_three_dot)

    val iconSize = 24.dp
    Icon(
        painter = icon,
        contentDescription = "Help",
        modifier = Modifier.size(iconSize),
        tint = lightGreyColor
    )
}
