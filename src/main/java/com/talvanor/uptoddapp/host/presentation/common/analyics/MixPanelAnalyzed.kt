/*
 * Tracks a screen view with Mixpanel from composition, using the screen name as the event name.
 */
package com.talvanor.uptoddapp.host.presentation.common.analyics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.talvanor.uptoddapp.BuildConfig

/**
 * Records one Mixpanel event, named after the screen, each time the screen enters composition.
 */
@Composable
fun MixPanelAnalyzed(screenName: String) {
    val context = LocalContext.current
    // Keyed on screenName, so recomposition does not repeat the event; only a new name runs it
    // again.
    LaunchedEffect(screenName) {
        MixpanelAPI.getInstance(context, BuildConfig.MIX_PANNEL_PROJECT_TOKEN, false).track(screenName)
    }
}
