/*
 * A shared callback object that does nothing when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.yoga

object NoOpAction1 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
