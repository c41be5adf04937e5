package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.Composable

// Composable lambdas that capture nothing, created once and shared across recompositions.
internal object ComposableSingletonsBabyCertificateScreenKt {
    /**
     * One shared instance; the drawer callback is always passed as null here.
     */
    val `lambda1` = @Composable {
        BabyCertificateScreen(controller = null)
    }
}
