/*
 * Wraps the animation state's progress property as a function that reads it on each call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.foundation.lazy.LazyListScope

import com.airbnb.lottie.compose.LottieAnimationState

fun LazyListScope.everyDayDietPlanProgressValue(progress: LottieAnimationState): () -> Float =
    progress::progress
