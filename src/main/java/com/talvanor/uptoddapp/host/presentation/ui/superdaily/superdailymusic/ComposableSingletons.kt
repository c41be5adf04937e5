/*
 * Holds one stored composable lambda rendering SuperDailyMusicScreen with both arguments null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import androidx.compose.runtime.Composable

object ComposableSingletons {
  internal val lambda_1: @Composable () -> Unit = {
    SuperDailyMusicScreen(null, null)
  }
}
