/*
 * Callback that does nothing when an overlay dismissal is requested.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

/** No-op dismiss overlay */
internal class NoOpDismissAction : () -> Unit {
    override fun invoke() {}
}
