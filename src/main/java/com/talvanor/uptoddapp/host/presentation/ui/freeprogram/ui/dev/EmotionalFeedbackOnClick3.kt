/*
 * Adapts a no-argument click callback into a one-argument function that ignores its argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

internal class EmotionalFeedbackOnClick3(private val onClick: () -> Unit) : (Any) -> Unit {
    override fun invoke(it: Any) {
        onClick()
    }
}
