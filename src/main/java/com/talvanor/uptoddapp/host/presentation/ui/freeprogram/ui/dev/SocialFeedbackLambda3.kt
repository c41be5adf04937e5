/*
 * Adapts a no-argument click callback to a one-argument function, never reading the argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

internal class SocialFeedbackLambda3(private val onClick: () -> Unit) : Function1<Any, Unit> {
    override operator fun invoke(it: Any) {
        onClick()
    }
}
