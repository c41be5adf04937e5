/*
 * Provides a lazy-list item content lambda that renders only a 100dp-tall blank space, usable as a
 * trailing list item.
 */
package com.talvanor.uptoddapp.host.presentation.ui.yoga

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val yogaListItemSpacer: @Composable (LazyItemScope.() -> Unit) = {
    Spacer(modifier = Modifier.height(100.dp))
}
