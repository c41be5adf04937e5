/*
 * Subscribes to the translation view model's request stream and forwards each emission to a
 * TranslationResponseCollector bound to the given screen states.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.TranslationViewModel

class TranslationStateCollector(
    private val translationViewModel: TranslationViewModel,
    private val loadingState: MutableState<String>,
    private val errorState: MutableState<String>,
    private val customizerState: MutableState<String>,
    private val isBottomSheetState: MutableState<Boolean>
) {
    suspend fun collect() {
        // collect handles emissions one at a time, in order, and suspends until the stream ends or
        // the caller's coroutine is cancelled.
        translationViewModel.translationRequest.collect(
            TranslationResponseCollector(
                loadingState = loadingState,
                errorState = errorState,
                customizerState = customizerState,
                isBottomSheetState = isBottomSheetState
            )
        )
    }
}
