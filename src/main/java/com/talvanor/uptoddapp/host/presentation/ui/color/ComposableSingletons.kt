/*
 * Keeps three composable lambdas as object fields, so each is built once and reused: a lazy-list
 * spacer and both color screens called with null arguments.
 */
package com.talvanor.uptoddapp.host.presentation.ui.color

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletons {
    /**
     * Needs a LazyItemScope receiver, so it can only be used as a lazy list item.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(100.dp))
    }

    internal val lambda2: @Composable () -> Unit = {
        ColorListScreen(null)
    }

    internal val lambda3: @Composable () -> Unit = {
        ColorDetailScreen(null, null)
    }
}
