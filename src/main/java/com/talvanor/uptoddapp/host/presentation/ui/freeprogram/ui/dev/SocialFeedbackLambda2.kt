/*
 * Exposes a no-argument click callback as a one-argument function whose argument is discarded.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

internal class SocialFeedbackLambda2(private val onClick: () -> Unit) : Function1<Any, Unit> {
    override operator fun invoke(it: Any) {
        onClick()
    }
}
