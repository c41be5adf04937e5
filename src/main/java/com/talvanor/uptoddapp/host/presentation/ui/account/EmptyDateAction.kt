/*
 * Callback that does nothing when invoked, for date slots needing no action.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

private object EmptyDateAction : () -> Unit {
    override fun invoke() {
    }
}
