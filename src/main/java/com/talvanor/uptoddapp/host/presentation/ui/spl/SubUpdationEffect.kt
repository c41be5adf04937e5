/*
 * Suspend effect that collects the view model's subUpdationResponse flow while its coroutine runs.
 * Each state goes to a SubUpdationStateCollector, which drives the extension loading flag, the
 * error text and the upload-success flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.spl

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.spl.viewmodel.SplViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class SubUpdationEffect(
    private val viewModel: SplViewModel,
    private val isLoadingExtension: MutableState<Boolean>,
    private val error: MutableState<String>,
    private val isSuccessFullUploaded: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This call does not return until the flow completes or the launching coroutine is
        // cancelled.
        viewModel.subUpdationResponse.collectLatest(
            SubUpdationStateCollector(isLoadingExtension, error, isSuccessFullUploaded)
        )
    }
}
