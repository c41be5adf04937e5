/*
 * Renders a full-width View All button with a lock icon. On click, it runs OpenBookSlotSheet on
 * the shared open state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget

@Composable
internal fun ViewAllItem(
    openState: MutableState<Boolean>
) {
    // remember keeps one callback across recompositions, bound to the openState passed on first
    // composition.
    val onClick = remember { OpenBookSlotSheet(openState) }
    BlueButtonWidget(
        "View All",
        16,
        16,
        32,
        24,
        icon = R.drawable.lock_key_button,
        onClickListener = onClick,
        isFullWidth = true
    )
}
