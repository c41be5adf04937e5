package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.AccountUpdateViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.flow.collectLatest

internal class UpdatePhoneNumberCollector(
    private val viewModelAccount: AccountUpdateViewModel,
    private val onConfirm: (String) -> Unit,
    private val isLoading: MutableState<Boolean>,
    private val error: MutableState<String>
) {
    suspend operator fun invoke() {
        // This call suspends while the flow is active; every terminal result clears the loading
        // flag before reporting.
        viewModelAccount.updatePhoneNumber.collectLatest { result ->
            when (result) {
                is ApiResponseWrapper.Success -> {
                    setIsLoading(isLoading, false)
                    // Success hands a fixed label to onConfirm rather than any response data.
                    onConfirm("Update Phone Number")
                }
                is ApiResponseWrapper.Error -> {
                    setIsLoading(isLoading, false)
                    setError(error, getErrorText(result.data, result.exception))
                }
                is ApiResponseWrapper.Loading -> setIsLoading(isLoading, true)
            }
        }
    }
}
