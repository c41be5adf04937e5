/*
 * Draws a small shimmering bar, 100 by 20 dp, as a lazy-list placeholder, and picks its gradient
 * by variant.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.facts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.blueGradient
import com.talvanor.uptoddapp.host.presentation.theme.customizeGradient
import com.valentinilk.shimmer.shimmer

@Composable
internal fun LazyItemScope.ShimmerPlaceholder(variant: Int) {
    Box(
        modifier = Modifier
            .padding(start = 16.dp, top = 20.dp, end = 16.dp)
            .width(100.dp)
            .height(20.dp)
            .shimmer()
            .background(
                brush = if (variant == 1) blueGradient else customizeGradient,
                shape = RoundedCornerShape(topEnd = 12.dp, bottomStart = 4.dp)
            )
    )
}
