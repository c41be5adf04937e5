package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

/**
 * Shared lambda that does nothing, for callbacks that need an action but have none.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
