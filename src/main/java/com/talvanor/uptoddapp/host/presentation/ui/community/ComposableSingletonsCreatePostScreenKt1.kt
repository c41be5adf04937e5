/*
 * Provides one shared lazy-list item that adds 30 dp of vertical space.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * It takes no index, so it suits a single item slot.
 */
val composableSingletonsCreatePostScreenKt1: @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(30.dp))
}
