/*
 * Masterclass tap handler that reads the latest daily-check response and turns on one of two
 * pieces of UI state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.superdaily.SuperDailyCheckResponse

internal class SuperHomeMasterclassClick(
    private val dailyCheckResponse: State<SuperDailyCheckResponse?>,
    private val joinDetailOpen: MutableState<Boolean>,
    private val showMastClassPopup: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        run {
            // A null response, data, details or slot list counts as having no slots, and so does
            // an empty list; in that case the join details open, and any available slot shows the
            // masterclass popup instead.
            if (dailyCheckResponse.value?.data?.masterclassDetails?.availableSlots.isNullOrEmpty()) {
                joinDetailOpen.value = true
            } else {
                showMastClassPopup.value = true
            }
        }
    }
}
