package com.talvanor.uptoddapp.host.presentation.ui.community

/**
 * Stands in where a callback is required but nothing should happen: the tap should have no effect
 * (the featured experts' follow toggle in the feed).
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
