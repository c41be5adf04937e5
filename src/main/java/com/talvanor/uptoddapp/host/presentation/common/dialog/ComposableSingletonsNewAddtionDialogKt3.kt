package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.runtime.Composable

/*--- ComposableSingletonsNewAddtionDialogKt3 ---*/
internal val newAddtionDialogLambda3: (@Composable () -> Unit) = {
    NewAdditionDialog(
        currentDay = 0,
        addedItemsOfDay = listOf(),
        onDismiss = {},
        onNoteClick = {},
    )
}
