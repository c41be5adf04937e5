/*
 * Adds one list item that plays a Lottie animation at 300 dp with 32 dp top padding, using the
 * given composition result.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult

fun LazyListScope.everyDayDietPlanLottieItem(
    progress: LottieAnimationState,
    lottieComposeAnimation: LottieCompositionResult
) {
    item {
        LottieAnimation(
            composition = lottieComposeAnimation.value,
            progress = this@everyDayDietPlanLottieItem.everyDayDietPlanProgressValue(progress),
            modifier = Modifier
                .padding(start = 0.dp, top = 32.dp, end = 0.dp, bottom = 0.dp)
                .size(300.dp)
        )
    }
}
