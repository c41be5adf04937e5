/*
 * Passes each API result it receives, unchanged, into the comment view model's poll-result flow,
 * so a repository flow can be collected directly into it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel

import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import kotlinx.coroutines.flow.FlowCollector

internal class PollResultCollector<T>(private val viewModel: CommentViewModel) : FlowCollector<ApiResponseWrapper<T>> {
    override suspend fun emit(value: ApiResponseWrapper<T>) {
        viewModel._viewPollResult.emit(value)
    }

}
