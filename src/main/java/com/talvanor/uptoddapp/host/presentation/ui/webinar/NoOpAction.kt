package com.talvanor.uptoddapp.host.presentation.ui.webinar

/**
 * Shared public callback that does nothing when invoked and returns Unit.
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
