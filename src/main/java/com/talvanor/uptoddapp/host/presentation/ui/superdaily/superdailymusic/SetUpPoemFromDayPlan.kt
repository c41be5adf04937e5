/*
 * Builds a minimal poem response from a day plan and hands it to the view model for playback
 * setup, but only while no play item is loaded yet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.domain.model.memorybooster.Data
import com.talvanor.uptoddapp.host.domain.model.memorybooster.MemoryBoosterDetailResponse
import com.talvanor.uptoddapp.host.domain.model.superdailyplans.DayPlan
import com.talvanor.uptoddapp.host.presentation.ui.memory.viewmodel.BrainBoosterViewModel

internal fun setUpPoemFromDayPlan(viewModel: BrainBoosterViewModel, plan: DayPlan?, context: Context, playItemState: State<MemoryBoosterDetailResponse?>) {
    if (playItemState.value == null) {
        // "".toIntOrNull() is null, so a missing plan falls back to id -1.
        val id = plan?.id ?: "".toIntOrNull() ?: -1
        val musicUrl = plan?.musicUrl ?: ""
        val title = plan?.title ?: ""
        val data = Data("", "", id, "", "", 0, null, "", musicUrl, title)
        val response = MemoryBoosterDetailResponse(data, "", "")
        // The context must be an Activity, or this cast throws.
        viewModel.setUpPoemPlay(response, context as Activity, false)
    }
}
