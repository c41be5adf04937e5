package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.talvanor.uptoddapp.R

/*--- ComposableSingletonsInstantiableDialogKt3 ---*/
internal val instantiableDialogLambda3: (@Composable () -> Unit) = {
    Icon(
        painter = painterResource(id = R.drawable.zdp_ic_action_send),
        contentDescription = "Share Information",
        tint = Color.White,
    )
}
