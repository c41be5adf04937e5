/*
 * Ties one view model's errorRes flow to a handler that writes each error into a Compose string
 * state; the constructor used picks both the view model and the handler.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityProfileViewModel
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityQnAViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class ErrorResCollector private constructor(
    private val errorRes: Flow<String>,
    private val collector: suspend (String) -> Unit
) {
    /**
     * With ErrorLatestCollector, a blank error value is skipped and the last message stays shown.
     */
    constructor(viewModelQnA: CommunityQnAViewModel, errorState: MutableState<String>) :
        this(viewModelQnA.errorRes, ErrorLatestCollector(errorState))

    /**
     * Collects the profile view model's error flow into [errorState].
     */
    constructor(communityProfileViewModel: CommunityProfileViewModel, errorState: MutableState<String>) :
        this(communityProfileViewModel.errorRes, ErrorMessageCollector(errorState))

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend operator fun invoke() {
        errorRes.collectLatest(collector)
    }
}
