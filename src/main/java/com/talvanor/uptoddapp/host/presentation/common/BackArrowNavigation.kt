/*
 * Draws a 32 dp left-arrow back button: a tap pops the given navigation back stack, or runs the
 * callback when no controller is passed.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.theme.blackColor

@Composable
fun BackArrow(navigationController: NavController?,color : Color = blackColor,iconClick :() -> Unit ={}) {
    // Remembered so the same source survives recomposition; with the null indication below, a tap
    // shows no ripple.
    val source = remember { MutableInteractionSource() }
    val modifier = Modifier
        .padding(start = 8.dp, top = 10.dp, bottom = 10.dp)
        .width(32.dp)
        .height(32.dp)
        .clickable(interactionSource = source, indication = null) {
            // Without a controller, the caller handles the back action
            if (navigationController == null) {
                iconClick()
            } else {
                // The callback is skipped on this path, so if a caller passes both a controller
                // and iconClick, iconClick never runs.
                navigationController.popBackStack()
            }
        }
    // Padding comes before the size and clickable modifiers, so only the inner 32 dp box responds
    // to taps.
    Icon(imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = "Back Arrow", modifier = modifier, tint = color)

}
