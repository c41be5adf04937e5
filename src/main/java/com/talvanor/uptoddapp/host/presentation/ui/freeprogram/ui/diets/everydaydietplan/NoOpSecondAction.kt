package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

/**
 * A do-nothing () -> Unit singleton that behaves exactly like NoOpAction.
 */
object NoOpSecondAction : () -> Unit {
    override fun invoke() {
    }
}
