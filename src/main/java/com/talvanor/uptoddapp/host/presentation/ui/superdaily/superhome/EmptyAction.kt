/*
 * Shared no-op callback for places that need a click handler.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

internal object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
