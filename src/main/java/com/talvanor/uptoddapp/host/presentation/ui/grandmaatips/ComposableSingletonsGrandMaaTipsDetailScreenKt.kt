/*
 * Holds one shared composable lambda that renders GrandMaaTipsDetailScreen with the arguments null
 * and -1L.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.Composable

object ComposableSingletonsGrandMaaTipsDetailScreenKt {
    internal var lambda_1: @Composable () -> Unit = {
        GrandMaaTipsDetailScreen(null, -1L)
    }
}
