/*
 * A no-argument callback that does nothing, for slots that require an action.
 */
package com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert

internal class NoOpAction : () -> Unit {
    override fun invoke() {}
}
