/*
 * Provides one box-scoped composable that draws a Material Badge filled with the theme's colorRed
 * and with no content, for use in a Box slot.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.talvanor.uptoddapp.host.presentation.theme.colorRed

@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsFreeProgramHomeScreenKt {
    val lambda1: @Composable BoxScope.() -> Unit =
        {
            Badge(
                modifier = Modifier,
                backgroundColor = colorRed,
            )
        }
}
