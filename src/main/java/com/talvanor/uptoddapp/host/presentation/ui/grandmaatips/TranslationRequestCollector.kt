/*
 * Collects TranslationViewModel's translationRequest flow until it ends or the calling coroutine
 * is cancelled, routing each emission to a TranslationResponseCollector that writes the four
 * shared states.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.TranslationViewModel

suspend fun collectTranslationRequests(
    translationViewModel: TranslationViewModel,
    loading: MutableState<String>,
    error: MutableState<String>,
    customizer: MutableState<String>,
    isBottomSheet: MutableState<Boolean>
) {
    translationViewModel.translationRequest.collect(
        TranslationResponseCollector(
            loading,
            error,
            customizer,
            isBottomSheet
        )
    )
}
