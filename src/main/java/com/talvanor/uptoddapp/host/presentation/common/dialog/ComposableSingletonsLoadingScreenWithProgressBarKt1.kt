package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.runtime.Composable

/*--- ComposableSingletonsLoadingScreenWithProgressBarKt1 ---*/
internal val loadingScreenWithProgressBarLambda1: (@Composable () -> Unit) = {
    LoadingScreenWithProgressBar(
        text = "fdfkjlhfth",
        showDialog = true,
        onDismissRequest = {},
    )
}
