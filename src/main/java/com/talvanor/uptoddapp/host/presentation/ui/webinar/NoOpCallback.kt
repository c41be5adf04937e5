package com.talvanor.uptoddapp.host.presentation.ui.webinar

/**
 * File-private callback that does nothing; invoking it only returns Unit.
 */
private object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
