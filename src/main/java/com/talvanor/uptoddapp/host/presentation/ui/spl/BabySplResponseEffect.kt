/*
 * Adapts the view model's babySplResponse flow into a suspend effect that takes a CoroutineScope,
 * handing every emitted value to an SplResponseCollector that writes the shared error and loading
 * states.
 */
package com.talvanor.uptoddapp.host.presentation.ui.spl

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.spl.viewmodel.SplViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class BabySplResponseEffect(
    private val viewModel: SplViewModel,
    private val error: MutableState<String>,
    private val loading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * collectLatest cancels a collector call still running when a newer value arrives, and this
     * call suspends for as long as the flow keeps emitting.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.babySplResponse.collectLatest(
        SplResponseCollector(viewModel, error, loading)
    )
}
