package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A singleton object that provides reusable Composable lambda instances
 * for the free music screen.
 */
object ComposableSingletonsFreeMusicScreen  {

    /**
     * A Composable lambda that adds a fixed 160.dp Spacer as a list item.
     */
    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(160.dp))
    }

    /**
     * A Composable lambda that renders [FreeMusicScreen] without a view model
     * and with its second flag set.
     */
    internal val lambda2: @Composable () -> Unit = {
        FreeMusicScreen(
            navController = null,
            isShowBackPress = true
        )
    }
}
