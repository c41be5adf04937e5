package com.talvanor.uptoddapp.host.presentation.ui.community

/**
 * Stateless callback that does nothing when invoked; use it where an action is required.
 */
internal object NoOpAction6 : Function0<Unit> {
    override fun invoke() {
    }
}
