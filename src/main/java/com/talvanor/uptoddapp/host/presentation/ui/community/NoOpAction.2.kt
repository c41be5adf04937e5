package com.talvanor.uptoddapp.host.presentation.ui.community

/**
 * Stands in where a no-argument callback is required but the tap should have no effect.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing.
    }
}
