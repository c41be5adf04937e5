package com.talvanor.uptoddapp.host.presentation.ui.referandearn

/**
 * A shared no-op callback, for places that need a handler but have nothing to do.
 */
object EmptyAction : () -> Unit {
    override fun invoke() {}
}
