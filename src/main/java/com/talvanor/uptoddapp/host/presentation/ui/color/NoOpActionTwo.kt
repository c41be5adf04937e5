/*
 * Shared no-argument callback that does nothing when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.color

object NoOpActionTwo : () -> Unit {

    override fun invoke() {
        // No operation
    }
}
