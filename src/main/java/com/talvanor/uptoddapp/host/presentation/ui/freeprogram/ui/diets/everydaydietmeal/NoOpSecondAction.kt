/*
 * A second do-nothing callback singleton, behaving exactly like NoOpAction.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

internal object NoOpSecondAction : () -> Unit {
    override fun invoke() = Unit
}
