/*
 * Lazy-list item that takes up a fixed 100 dp of empty height and draws nothing else, so it adds
 * blank space wherever it is placed in a list.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(modifier = Modifier.height(100.dp))
    }
}
