/*
 * Shared no-argument callback that does nothing when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.color

object NoOpActionOne : () -> Unit {

    override fun invoke() {
        // No operation
    }
}
