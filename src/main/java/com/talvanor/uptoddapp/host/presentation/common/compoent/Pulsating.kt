/*
 * Wraps content in a box whose scale runs from 1 to pulseFraction and back forever, driven by one
 * remembered infinite transition.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

/** Draws its content growing and shrinking without end, to draw the eye to it. */
@Composable
fun Pulsating(pulseFraction: Float = 1.1f, content: @Composable () -> Unit) {
    val transition = rememberInfiniteTransition(label = "pulsating")
    // Each leg takes 1000 ms, and Reverse plays it back. With the default 1.1, the content grows
    // by 10% over one second and shrinks back over the next.
    val scale by transition.animateFloat(
        initialValue = 1f,
        targetValue = pulseFraction,
        animationSpec = infiniteRepeatable(animation = tween(1000), repeatMode = RepeatMode.Reverse),
        label = "pulsating scale"
    )
    Box(modifier = Modifier.scale(scale)) { content() }
}
