/*
 * Callback that does nothing when invoked, for dismiss slots needing no action.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

private object EmptyDismissAction : () -> Unit {
    override fun invoke() {
    }
}
