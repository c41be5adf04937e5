/*
 * A click callback that sets the rating flag it was given back to false, undoing ShowRatingAction.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.MutableState

private class HideRatingAction(
    private val doRatingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        doRatingState.value = false
    }
}
