/*
 * Holds two shared composables: the default Material 3 drag handle, and a lazy-list item made of a
 * 150 dp empty spacer.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsDeliveryDetailBottomSheetKt {

    internal var lambda_1: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }

    /**
     * Needs a LazyItemScope receiver, so it can only run as an item body inside a lazy list.
     */
    internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(150.dp),
        )
    }
}
