package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

/*--- ComposableSingletonsNewAddtionDialogKt1 ---*/
internal val newAddtionDialogLambda1: (@Composable () -> Unit) = {
    BottomSheetDefaults.DragHandle()
}
