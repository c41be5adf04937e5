package com.talvanor.uptoddapp.host.presentation.ui.stories

import androidx.compose.runtime.Composable

/**
 * Keeps the preview lambda in a single object field, so one instance is reused.
 */
object ComposableSingletonsStoriesDetailScreen {
    // Preview content: the details screen without any data
    internal val `lambda-1`: @Composable () -> Unit = {
        StoriesDetailScreen(null, null)
    }
}
