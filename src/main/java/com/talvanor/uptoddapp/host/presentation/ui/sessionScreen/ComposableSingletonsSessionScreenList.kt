package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Trailing space at the end of a session list
internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit =
    @Composable {
        Spacer(modifier = Modifier.height(170.dp))
    }

/**
 * Same 170 dp height as bottomSpacerItem, for a second list end.
 */
internal val secondBottomSpacerItem: @Composable LazyItemScope.() -> Unit =
    @Composable {
        Spacer(modifier = Modifier.height(170.dp))
    }

// Renders the session list without a view model, for previewing
internal val sessionScreenListPreviewContent: @Composable () -> Unit =
    @Composable {
        // The zero category ID is only used for previewing.
        SessionScreenList(
            navController = null,
            itemID = 0.toLong(),
        )
    }
