/*
 * Gives a Float on demand by passing the Lottie animation state to createPollPostScreenLambda1.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

internal class PollPostProgressValue(
    private val progress: com.airbnb.lottie.compose.LottieAnimationState
) : Function0<Float> {
    override fun invoke() = createPollPostScreenLambda1(progress)
}
