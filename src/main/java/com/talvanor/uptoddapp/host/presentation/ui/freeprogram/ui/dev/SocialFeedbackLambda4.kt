/*
 * Wraps a no-argument click callback so any single argument triggers it unchanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

internal class SocialFeedbackLambda4(private val onClick: () -> Unit) : Function1<Any, Unit> {
    override operator fun invoke(it: Any) {
        onClick()
    }
}
