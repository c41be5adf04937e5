package com.talvanor.uptoddapp.host.presentation.ui.stories

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController

/**
 * Each lambda is an object field, so it is created once and the same instance is passed on every
 * recomposition. Both previews pass null data to the list screen.
 */
object ComposableSingletonsStoriesScreenList {
    // Bottom spacing item of the stories list
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(100.dp))
    }

    // Preview content: the stories list without any data
    internal val `lambda-2`: @Composable () -> Unit = {
        StoriesScreenList(rememberNavController())
    }
}
