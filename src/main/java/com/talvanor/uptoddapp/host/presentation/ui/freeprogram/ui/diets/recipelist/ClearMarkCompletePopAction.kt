/*
 * A no-argument callable that sets the mark-complete popup state to -1, the same reset value the
 * rating handler writes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

import androidx.compose.runtime.MutableState

internal class ClearMarkCompletePopAction(
    private val showMarkCompletePop: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        showMarkCompletePop.value = -1
    }
}
