/*
 * Exposes a no-argument click callback as a one-argument function; the argument goes unused.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

internal class PhysicalFeedbackLambda4(private val onClick: () -> Unit) : Function1<Any, Unit> {
    override operator fun invoke(it: Any) {
        onClick()
    }
}
