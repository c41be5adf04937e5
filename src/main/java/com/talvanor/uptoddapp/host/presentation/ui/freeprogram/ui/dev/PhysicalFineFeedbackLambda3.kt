/*
 * Wraps a click callback as a one-argument function, calling it regardless of the argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

internal class PhysicalFineFeedbackLambda3(private val onClick: () -> Unit) : Function1<Any, Unit> {
    override operator fun invoke(it: Any) {
        onClick()
    }
}
