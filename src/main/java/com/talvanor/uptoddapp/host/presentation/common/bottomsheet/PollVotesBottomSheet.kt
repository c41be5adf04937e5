package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

/**
 * Default Material 3 drag handle, requiring the experimental API opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
private val `lambda-1`: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}
