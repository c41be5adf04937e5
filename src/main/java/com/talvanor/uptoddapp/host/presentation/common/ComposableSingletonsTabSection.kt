/*
 * Holds two reusable composable lambdas: an empty one, and one showing TabSection with fixed text,
 * a true flag and two no-op lambdas.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.runtime.Composable

internal object ComposableSingletonsTabSectionKt {

    // Intentionally renders nothing.
    internal val `lambda-1`: @Composable () -> Unit = {
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        TabSection("Item Clicked", "Item 2", true, {}, {})
    }
}
