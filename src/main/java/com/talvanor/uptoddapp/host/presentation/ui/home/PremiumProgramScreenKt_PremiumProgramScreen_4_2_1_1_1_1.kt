/*
 * Used where a Function1<Long, Unit> is expected. Each call overwrites the shared
 * MutableLongState, so the latest count wins and nothing is summed.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableLongState

// Stores a new notification count.
internal class PremiumProgramScreenKt_PremiumProgramScreen_4_2_1_1_1_1(
    private val notificationCountDelegate: MutableLongState
) : Function1<Long, Unit> {
    override fun invoke(it: Long) {
        notificationCountDelegate.longValue = it
    }
}
