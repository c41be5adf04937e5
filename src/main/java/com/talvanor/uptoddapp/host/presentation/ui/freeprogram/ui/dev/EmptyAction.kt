/*
 * A shared callback that does nothing, for slots that need a () -> Unit but have no action.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
