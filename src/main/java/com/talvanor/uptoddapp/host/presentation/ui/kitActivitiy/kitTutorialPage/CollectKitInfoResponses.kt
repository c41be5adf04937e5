/*
 * Turns the view model's kitInfoResponse LiveData into a flow and passes each emitted result, with
 * the screen's Compose state holders, to handleKitInfoResponse. The call suspends for as long as
 * the collecting coroutine lives, because a LiveData flow does not complete on its own.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.asFlow

import com.talvanor.uptoddapp.host.domain.model.kitutorial.v2.KitTutorialsResponse
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.viewmodel.KitTutorialViewModel

import kotlinx.coroutines.flow.collectLatest

suspend fun collectKitInfoResponses(
    viewModel: KitTutorialViewModel,
    loading: MutableState<Boolean>,
    error: MutableState<String>,
    showCompletedItem: MutableState<Boolean>,
    kitActivityData: MutableState<KitTutorialsResponse?>,
    currentPageIndex: MutableIntState
) {
    // collectLatest drops an older emission once a newer one arrives, but the handler does not
    // suspend, so each result it starts is applied in full.
    viewModel.kitInfoResponse.asFlow().collectLatest { result ->
        handleKitInfoResponse(
            result = result,
            loading = loading,
            error = error,
            showCompletedItem = showCompletedItem,
            kitActivityData = kitActivityData,
            currentPageIndex = currentPageIndex
        )
    }
}
