/*
 * Supplies a white down-arrow icon lambda that is created once at file level and reused wherever
 * it is passed as composable content.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.talvanor.uptoddapp.R

internal val composableSingletonsInstantiableDialogKt1: @Composable () -> Unit = @Composable {
  Icon(painter = painterResource(id = R.drawable.ic_arrow), contentDescription = "Arrow Down", tint = Color.White)
}
