/*
 * Forwards each invocation unchanged to the wrapped callback, so it can fill any () -> Unit slot.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

internal class ExcellenceOnClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
