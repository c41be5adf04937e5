/*
 * Holds shared composable lambdas: a white back-arrow icon and two that render
 * CreateStoriesCommunity with both arguments null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsCreateStoriesCommunity {
    /**
     * The RowScope receiver means this can only fill slots that supply a RowScope.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Icon(Icons.Default.ArrowBack, contentDescription = "Back Button", tint = Color.White)
    }

    /**
     * Same body as lambda_3.
     */
    internal val lambda_2: @Composable () -> Unit = {
        CreateStoriesCommunity(null, null)
    }

    // Renders CreateStoriesCommunity with no arguments supplied.
    internal val lambda_3: @Composable () -> Unit = {
        CreateStoriesCommunity(null, null)
    }
}
