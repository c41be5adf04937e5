/*
 * Holds three shared composables: the default drag handle, a centered blue 14 sp DM Sans status
 * label for a row, and a rendering of DeliveryStatusBottomSheet.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

internal object ComposableSingletonsDeliveryStatusBottomSheetKt {

    internal var lambda_1: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }

    /**
     * Takes a RowScope receiver, so it can only be invoked inside a row's content slot.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = "Track your Kit’s Status",
            style = TextStyle(
                fontWeight = FontWeight.W500,
                fontSize = 14.sp,
                fontFamily = mediumDmSans,
                color = Color(0xFF4C58D9),
                textAlign = TextAlign.Center
            )
        )
    }

    /**
     * Renders the sheet with no-op callbacks and an empty description, so tapping close or the
     * link does nothing here.
     */
    internal var lambda_3: @Composable () -> Unit = {
        DeliveryStatusBottomSheet(
            onCancel = {},
            onConfirm = {},
            desc = "",
        )
    }
}
