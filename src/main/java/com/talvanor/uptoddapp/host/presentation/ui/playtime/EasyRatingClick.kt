/*
 * Invoking an instance writes "Easy" into the shared rating state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

internal class EasyRatingClick(
    private val rateingInfo: MutableState<String>,
) : () -> Unit by ({ rateingInfo.value = "Easy" }) {
}
