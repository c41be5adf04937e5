package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityQnAViewModel

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's errors for as long as the calling coroutine is active.
 */
class ErrorResCollector(
    private val viewModelQnA: CommunityQnAViewModel,
    private val errorState: MutableState<String>
) {
    suspend operator fun invoke() {
        // collectLatest cancels the handling of an older error when a newer one arrives.
        viewModelQnA.errorRes.collectLatest(ErrorLatestCollector(errorState))
    }
}
