/*
 * Declares the UnlockingDayBottomSheet composable, whose empty body emits no UI.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.Composable

@Composable
fun UnlockingDayBottomSheet(){

}
