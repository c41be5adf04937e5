package com.talvanor.uptoddapp.host.presentation.ui.babytimeline

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.babytimeline.viewmodel.BabyTimelineViewModel

/**
 * Requests the baby growth timeline unless it has already been loaded.
 */
internal fun loadBabyTimelineIfNotLoaded(
    isLoaded: MutableState<Boolean>,
    viewModel: BabyTimelineViewModel
) {
    // The flag is only read here; nothing in this function sets it, so repeated calls keep
    // requesting until the caller marks it loaded.
    if (!isLoaded.value) {
        viewModel.getBabyGrowthTimeline()
    }
}
