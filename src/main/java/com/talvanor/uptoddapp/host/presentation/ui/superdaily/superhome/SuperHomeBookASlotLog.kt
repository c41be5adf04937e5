/*
 * Callback with no arguments that logs the book-a-slot sheet flag and then sets that flag to true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.utils.setLogCat

internal class SuperHomeBookASlotLog(
    private val showBookASlotSheet: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        // This runs before the assignment, so the log shows the flag's value from before this
        // call.
        setLogCat("TAG_ITEM", "BookASlot ${showBookASlotSheet.value}")
        showBookASlotSheet.value = true
    }
}
