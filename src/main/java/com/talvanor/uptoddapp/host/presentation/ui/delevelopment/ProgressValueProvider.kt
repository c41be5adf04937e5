package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import com.airbnb.lottie.compose.LottieAnimationState

// Supplies the current Lottie animation progress on demand.
internal fun getProgress(state: LottieAnimationState): () -> Float = { state.progress }
