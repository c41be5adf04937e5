/*
 * Callback whose invoke does nothing, for any () -> Unit slot.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

/** No-op action */
internal class NoOpAction : () -> Unit {
    override fun invoke() {}
}
