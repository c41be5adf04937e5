/*
 * Copies each error emitted by CommunityFeedsViewModel into a Compose MutableState so the UI can
 * display it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityFeedsViewModel
import kotlinx.coroutines.flow.collectLatest

internal class ViewPostErrorCollector(
    private val feedsViewModel: CommunityFeedsViewModel,
    private val error: MutableState<String>
) {
    /**
     * Suspends for as long as collection runs, so launch it in its own coroutine. A null error is
     * written as an empty string.
     */
    suspend fun collect() {
        feedsViewModel.errorResponse.collectLatest {
            error.value = it ?: ""
        }
    }
}
