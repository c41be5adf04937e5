package com.talvanor.uptoddapp.host.presentation.ui.community

/**
 * Stands in where a callback is required but nothing should happen.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
