package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.talvanor.uptoddapp.host.presentation.theme.colorRed

/**
 * Both lambdas are stateless shared instances. lambda-1 needs a BoxScope receiver. lambda-2
 * renders PremiumProgramScreen with a controller of its own, so the preview has no data.
 */
object ComposableSingletonsPremiumProgramScreenKt {

    // Red badge drawn on the badged box
    internal val `lambda-1`: @Composable BoxScope.() -> Unit = {
        Badge(Modifier, colorRed)
    }

    // Preview content
    internal val `lambda-2`: @Composable () -> Unit = {
        PremiumProgramScreen(rememberNavController())
    }
}
