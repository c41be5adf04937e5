/*
 * A second shared callback object that does nothing when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.yoga

object NoOpAction2 : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
