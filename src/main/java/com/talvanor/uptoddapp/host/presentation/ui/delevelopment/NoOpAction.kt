package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

/**
 * Shared stateless action for places that need a callback that does nothing.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {} // <- This is your custom do-nothing lambda
}
