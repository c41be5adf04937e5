/*
 * Watches the mark-feature view model's response stream and passes each response to a handler that
 * updates the screen states given here.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.milestone.Tracker
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.MarkFeatureViewModel
import kotlinx.coroutines.flow.collectLatest

class MarkFeatureStateCollector(
    private val markCompletedViewModel: MarkFeatureViewModel,
    private val trackerData: Tracker?,
    private val errorState: MutableState<String>,
    private val isFavState: MutableState<Int>,
    private val grandMaaTipsState: MutableState<Boolean>
) {
    /**
     * Suspends until the stream ends or the caller's coroutine is cancelled; one handler is built
     * per call and reused for each emitted response.
     */
    suspend fun collect() {
        val handler = MileStoneResponseHandler(
            trackerData = trackerData,
            errorState = errorState,
            isFavState = isFavState,
            grandMaaTipsState = grandMaaTipsState
        )

        markCompletedViewModel.markFeaturesResponse.collectLatest { apiResponseWrapper ->
            handler.handle(apiResponseWrapper)
        }
    }
}
