/*
 * Draws a round, tappable back arrow and has no state; the caller places it with modifier and
 * handles the tap.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.compoent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.R

/**
 * The round back button at the top of a screen: the back arrow on a circle of [color]; a click
 * calls [onClick].
 */
@Composable
fun IconArrows(modifier: Modifier = Modifier, color: Color = Color.Transparent, onClick: () -> Unit) {
    // clip comes before background and clickable, so both the fill and the ripple stay inside the
    // 36 dp circle. The default transparent colour shows the arrow alone.
    Box(
        modifier = modifier
            .size(36.dp)
            .clip(CircleShape)
            .background(color)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // The 6 dp padding keeps the arrow inside the circle.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_back),
            contentDescription = "back",
            modifier = Modifier.padding(6.dp)
        )
    }
}
