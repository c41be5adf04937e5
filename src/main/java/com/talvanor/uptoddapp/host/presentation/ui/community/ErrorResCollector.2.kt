package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's error flow into [errorState].
 */
class ErrorResCollector(
    private val communityProfileViewModel: CommunityProfileViewModel,
    private val errorState: MutableState<String>
) {
    /**
     * Suspends for as long as the flow keeps emitting, so it must run in a coroutine scoped to the
     * screen.
     */
    suspend operator fun invoke() {
        communityProfileViewModel.errorRes.collectLatest(ErrorMessageCollector(errorState))
    }
}
