/*
 * Provides one shared lazy-list item that adds 14 dp of vertical space.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * As a top-level val, every use shares this one lambda instance.
 */
val composableSingletonsCreatePostScreenKt2: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.height(14.dp),
    )
}
