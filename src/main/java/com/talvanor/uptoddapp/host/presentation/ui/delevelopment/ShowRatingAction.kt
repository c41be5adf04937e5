/*
 * A click callback that sets the rating flag it was given to true. HideRatingAction sets the same
 * state back to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.compose.runtime.MutableState

private class ShowRatingAction(
    private val doRatingState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        doRatingState.value = true
    }
}
