package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import android.content.Context

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.referandearn.viewmodel.ReferAndEarnViewModel

import kotlinx.coroutines.flow.collectLatest

/** Collects submit API responses from ViewModel */
internal class SubmitResponseCollector(
    private val viewModel: ReferAndEarnViewModel,
    private val context: Context,
    private val errorState: MutableState<String>,
    private val loadingState: MutableState<String>
) {
    suspend operator fun invoke() {
        // One handler is built per collection and reused for every emission.
        val handler = SubmitResponseHandler(context, viewModel, errorState, loadingState)
        // collectLatest cancels a still-running handler when a newer wrapper arrives, so a slow
        // refresh may be cut short by the next emission.
        viewModel.submitAndResponse.collectLatest { wrapper ->
            handler(wrapper)
        }
    }
}
