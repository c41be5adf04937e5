/*
 * Keeps two composable lambdas as top-level values so the same instances can be reused: a slider
 * thumb drawn as a white 10dp circle shifted 5dp down, and a block with no parameters that shows
 * ReelsList.
 */
package com.talvanor.uptoddapp.host.presentation.ui.reels

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Small round white slider thumb
internal val lambda1: @Composable (state: SliderState) -> Unit = { state ->
    Box(
        modifier = Modifier
            .offset(y = 5.dp)
            .background(Color.White, RoundedCornerShape(50))
            .size(10.dp)
    )
}
/**
 * Takes no parameters, so ReelsList always receives the fixed arguments null, false and null from
 * this lambda.
 */
internal val lambda2: @Composable () -> Unit = {
    ReelsList(null, false, null)
}
