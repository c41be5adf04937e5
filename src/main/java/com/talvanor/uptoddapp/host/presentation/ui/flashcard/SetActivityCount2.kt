/*
 * A click callback that sets the held activity count to 2 through setNoOfActivity.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import androidx.compose.runtime.MutableState

internal class SetActivityCount2(private val noOfActivity: MutableState<Int?>) : (() -> Unit) {
    override fun invoke() {
        setNoOfActivity(noOfActivity, 2)
    }
}
