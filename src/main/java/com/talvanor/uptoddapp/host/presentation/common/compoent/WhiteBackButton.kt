/*
 * Draws a 36 dp circle holding a left arrow; a tap either runs the caller's handler or pops the
 * navigation stack.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.theme.blackColor

/**
 * A round back button drawn over images. onBackClick, when given, replaces popping the stack.
 */
@Composable
fun WhiteBackButton(
    modifier: Modifier,
    controller: NavController?,
    onBackClick: (() -> Unit)? = null,
    containerColor: Color = Color.White
) {
    // Remembered so the same interaction source is kept across recompositions. With indication set
    // to null, the tap shows no ripple.
    val source = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .size(36.dp)
            .clip(CircleShape)
            .background(containerColor)
            .clickable(interactionSource = source, indication = null) {
                // The handler wins whenever it is given, even if controller is also set. With both
                // null, a tap does nothing.
                if (onBackClick != null) onBackClick() else controller?.popBackStack()
            },
        contentAlignment = Alignment.Center
    ) {
        // The arrow is always tinted black, whatever containerColor is.
        Icon(imageVector = Icons.Default.KeyboardArrowLeft, contentDescription = "Back Arrow", tint = blackColor)
    }
}
