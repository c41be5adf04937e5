/*
 * Watches the account view model's phone-number update stream and mirrors it into a loading flag
 * and error text. On success it calls onConfirm with a fixed label. invoke suspends for as long as
 * the stream keeps emitting.
 */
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
        viewModelAccount.updatePhoneNumber.collectLatest { result ->
            when (result) {
                is ApiResponseWrapper.Success -> {
                    isLoading.value = false
                    // onConfirm receives this literal label, not the new phone number.
                    onConfirm("Update Phone Number")
                }
                is ApiResponseWrapper.Error -> {
                    isLoading.value = false
                    // Loading is cleared before the error is set, so a failed update never leaves
                    // the loading flag stuck on true.
                    error.value = getErrorText(result.data, result.exception)
                }
                is ApiResponseWrapper.Loading -> isLoading.value = true
            }
        }
    }
}
