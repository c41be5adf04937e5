/*
 * Invoking an instance writes "Difficult" into the shared rating state, as a click handler.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableState

internal class DifficultRatingClick(
    private val rateingInfo: MutableState<String>,
) : () -> Unit by ({ rateingInfo.value = "Difficult" }) {
}
