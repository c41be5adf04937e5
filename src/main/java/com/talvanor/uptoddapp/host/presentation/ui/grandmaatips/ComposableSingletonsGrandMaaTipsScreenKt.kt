/*
 * Holds reusable composable lambdas: two add fixed-height blank space as lazy-list items, and one
 * renders GrandMaaTipsScreen with a null argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsGrandMaaTipsScreenKt {
    /**
     * A lazy-list item that adds 100 dp of vertical empty space.
     */
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(100.dp))
    }

    /**
     * The same kind of spacer item as lambda_1, but 200 dp tall.
     */
    internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(200.dp))
    }

    internal var lambda_3: @Composable () -> Unit = {
        GrandMaaTipsScreen(null)
    }
}
