package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

/**
 * A callback that does nothing, for slots that need a () -> Unit.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
