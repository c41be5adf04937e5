/*
 * Collects PlayTimeViewModel.submitQuestionResponse and feeds every emission to one
 * SubmitResponseHandler, which writes the shared error, loading, message, isAllowed and tips
 * states.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.playtime.viewmodel.PlayTimeViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SubmitResponseCollector(
    private val activityViewModel: PlayTimeViewModel,
    private val error: MutableState<String>,
    private val loading: MutableState<String>,
    private val customizedMessage: MutableState<String>,
    private val isAllowed: MutableIntState,
    private val showTips: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest suspends until the flow completes or the caller is cancelled, so invoke
        // needs its own coroutine; a newer emission cancels a handler call still running.
        activityViewModel.submitQuestionResponse.collectLatest(
            SubmitResponseHandler(
                error,
                loading,
                customizedMessage,
                isAllowed,
                showTips
            )
        )
    }

}
