/*
 * Sets the shared book-a-slot flag to true on every call, ignoring the Boolean argument it
 * receives.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import androidx.compose.runtime.MutableState

class BookASlotAction(
    private val isBookASlot: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        isBookASlot.value = true
    }

}
