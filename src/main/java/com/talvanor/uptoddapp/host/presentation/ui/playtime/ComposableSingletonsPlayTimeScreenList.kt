/*
 * Keeps two composable lambdas, each created once with this singleton object.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared composable lambdas of the play time screen list.
 */
object ComposableSingletonsPlayTimeScreenListKt {
    /**
     * Item content for a lazy list: an empty gap 170 dp high.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(170.dp)
        )
    }

    /**
     * Renders PlayTimeScreenList with its only argument null.
     */
    internal val lambda2: @Composable () -> Unit = {
        PlayTimeScreenList(null)
    }
}
