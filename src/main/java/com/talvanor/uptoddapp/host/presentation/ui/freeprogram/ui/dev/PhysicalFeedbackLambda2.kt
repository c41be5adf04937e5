/*
 * Wraps a no-argument click callback so it can be called with one ignored argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

internal class PhysicalFeedbackLambda2(private val onClick: () -> Unit) : Function1<Any, Unit> {
    override operator fun invoke(it: Any) {
        onClick()
    }
}
