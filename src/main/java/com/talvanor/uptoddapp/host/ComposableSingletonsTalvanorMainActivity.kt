package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.talvanor.uptoddapp.host.presentation.ui.home.UpdateScreen

/**
 * The destination contents of TalvanorMainActivity's graph that need no controller, held once
 * instead of being made per registration.
 */
internal object ComposableSingletonsTalvanorMainActivity {

    /**
     * The literal "TESTINGING" route: nothing in the app navigates there and no screen is named for
     * it, so it shows an empty page.
     */
    val lambda_1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        Box(modifier = Modifier.fillMaxSize())
    }

    /** The update-required screen the homes open when the installed version is too old. */
    val lambda_2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        UpdateScreen()
    }
}
