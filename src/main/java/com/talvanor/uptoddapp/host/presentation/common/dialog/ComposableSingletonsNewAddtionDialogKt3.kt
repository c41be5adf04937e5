package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.runtime.Composable

/*--- ComposableSingletonsNewAddtionDialogKt3 ---*/
internal val newAddtionDialogLambda3: (@Composable () -> Unit) = {
    NewAdditionDialog(
        index = 0,
        ls = listOf(),
        onDismiss = {},
        onConfirm = {},
    )
}
