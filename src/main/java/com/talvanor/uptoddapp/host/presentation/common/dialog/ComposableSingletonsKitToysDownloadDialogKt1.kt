package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.talvanor.uptoddapp.R

/*--- ComposableSingletonsKitToysDownloadDialogKt1 ---*/
internal val kitToysDownloadDialogLambda1: (@Composable () -> Unit) = {
    Icon(
        painter = painterResource(id = R.drawable.ic_tts_close),
        contentDescription = "Camera",
        tint = Color.Black,
    )
}
