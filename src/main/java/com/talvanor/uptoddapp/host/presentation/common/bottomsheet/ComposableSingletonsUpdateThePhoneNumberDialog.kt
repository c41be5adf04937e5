/*
 * Keeps two reusable composable lambdas: a default bottom sheet drag handle and a phone number
 * update dialog.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

object `ComposableSingletons$UpdateThePhoneNumberDialogKt` {

    internal val lambda_1: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }

    /**
     * Uses fixed prompt text, and both click callbacks are empty, so taps on either button do
     * nothing.
     */
    internal val lambda_2: @Composable () -> Unit = {
        UpdateThePhoneNumberDialog(invalidPhoneNumberDialogText = "Update the phone number", onUpdateTheNumberClick = {
        }, onCallSupportClick = {
        })
    }
}
