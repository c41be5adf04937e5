/*
 * Shared no-argument callback whose invocation has no effect.
 */
package com.talvanor.uptoddapp.host.presentation.ui.notfication

internal object NoOpActionA : Function0<Unit> {
    override fun invoke() { Unit }
}
