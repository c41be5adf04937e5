/*
 * Wraps a no-argument click callback as a function object that forwards each call to it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

internal class CardClickAction(
    private val onClick: () -> Unit
): Function0<kotlin.Unit> {
    override fun invoke() {
        onClick()
    }
}
