package com.talvanor.uptoddapp.host.presentation.ui.music

/**
 * Shared callback that does nothing, for slots that need a () -> Unit.
 */
private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
