/*
 * Works as a no-argument callback that hides a bottom sheet by setting its shared visibility state
 * to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import androidx.compose.runtime.MutableState

class DismissBottomSheet(private val showBottomSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() { showBottomSheet.value = false }
}
