/*
 * Zero-argument callback whose invocation does nothing at all.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailybookcall

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
