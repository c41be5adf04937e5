/*
 * A single shared callback that does nothing, for slots that need one.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
