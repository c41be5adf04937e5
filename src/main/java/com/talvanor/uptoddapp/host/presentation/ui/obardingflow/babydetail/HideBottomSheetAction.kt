/*
 * A () -> Unit callback that passes the bottom-sheet flag and false to setShowBottomSheet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

class HideBottomSheetAction(private val showBottomSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setShowBottomSheet(showBottomSheet, false)
    }
}
