/*
 * A shared callback that does nothing, for handlers that need no action.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
