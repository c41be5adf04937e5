/*
 * Closes the mark-complete popup by setting the shared item id back to -1, the no-popup value.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

import androidx.compose.runtime.MutableIntState

internal class ResetMarkCompletePopAction(
    private val showMarkCompletePop: MutableIntState
) : Function0<kotlin.Unit> {
    override fun invoke() {
        showMarkCompletePop.intValue = -1
    }
}
