/*
 * Callback that does nothing when invoked, for click slots needing no action.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

private object EmptyClickAction : () -> Unit {
    override fun invoke() {
    }
}
