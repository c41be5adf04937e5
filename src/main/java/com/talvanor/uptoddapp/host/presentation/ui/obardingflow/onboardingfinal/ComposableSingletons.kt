/*
 * Keeps one composable lambda that draws FinalOnBoardingScreen with a null argument, built once
 * and reused.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.onboardingfinal

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName", "StaticFieldLeak")
object ComposableSingletonsOnBoardingFinalScreenKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        FinalOnBoardingScreen(null)
    }
}
