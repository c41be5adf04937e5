/*
 * Shared callback that does nothing, for any parameter typed () -> Unit.
 */
package com.talvanor.uptoddapp.host.presentation.ui.todayplan

object NoOpActionFirst : () -> Unit {
    override fun invoke() {
    }
}
