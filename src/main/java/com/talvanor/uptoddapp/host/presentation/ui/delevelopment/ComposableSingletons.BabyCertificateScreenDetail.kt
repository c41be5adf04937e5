package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.Composable

// Composable lambdas that capture nothing, created once and shared across recompositions.
internal object ComposableSingletonsBabyCertificateScreenDetailKt {
    /**
     * Every use shares this one lambda, so these fixed arguments apply wherever it is placed;
     * nothing varies per call.
     */
    val `lambda1` = @Composable {
        BabyCertificateScreenDetail(
            navController = null,
            items = emptyList(),
            certificateName = null
        )
    }
}
