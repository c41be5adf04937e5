/*
 * A second shared no-argument callback that does nothing when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.notfication

internal object NoOpActionB : Function0<Unit> {
    override fun invoke() { Unit }
}
