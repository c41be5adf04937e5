/*
 * Produces a Compose brush for loading placeholders. While shimmering, it returns a diagonal
 * gradient whose end point slides back and forth; otherwise it returns a transparent gradient that
 * paints nothing.
 */
package com.talvanor.uptoddapp.host.utils

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * The bright–dim–bright order puts the faint band in the middle of the sweep.
 */
private val shimmerColorShades = listOf(
    Color.LightGray.copy(alpha = 0.6f),
    Color.LightGray.copy(alpha = 0.2f),
    Color.LightGray.copy(alpha = 0.6f),
)

/**
 * An alternative public palette that callers can pass as targetValue.
 */
val shimmerColorShadesNew = listOf(
    Color.LightGray.copy(alpha = 0.3f),
    Color.LightGray.copy(alpha = 0.2f),
    Color.LightGray.copy(alpha = 0.4f),
)


/**
 * durationMillis is used as the far end of the gradient in pixels, not as a time. With the default
 * of 1000f, the end point moves from (0,0) to (1000,1000) over the fixed 800 ms tween, then
 * reverses.
 */
@Composable
fun shimmerBrush(
    showShimmer: Boolean = true,
    durationMillis: Float = 1000f,
    targetValue: List<Color> = shimmerColorShades,
): Brush {
    return if (showShimmer) {
        val transition = rememberInfiniteTransition("")
        val translateAnimation = transition.animateFloat(
            initialValue = 0f,
            targetValue = durationMillis,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = 800,
                ), repeatMode = RepeatMode.Reverse
            ),
            label = ""
        )
        Brush.linearGradient(
            colors = targetValue,
            start = Offset.Zero,
            end = Offset(
                x = (translateAnimation.value),
                y = (translateAnimation.value)
            )
        )
    } else {
        // Start and end are both zero and the colors are transparent, so callers can keep the same
        // modifier whether or not the shimmer is shown.
        Brush.linearGradient(
            colors = listOf(Color.Transparent,Color.Transparent),
            start = Offset.Zero,
            end = Offset.Zero
        )
    }
}
