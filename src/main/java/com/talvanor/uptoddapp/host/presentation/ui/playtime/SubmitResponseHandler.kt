/*
 * Maps each submit-response wrapper onto screen states: errors show text, loading clears stale
 * errors, and success stores the message and isAllowed and then opens the tips.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.personalised.StorePersonaliseActivityResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

class SubmitResponseHandler(
    private val error: MutableState<String>,
    private val loading: MutableState<String>,
    private val customizedMessage: MutableState<String>,
    private val isAllowed: MutableIntState,
    private val showTips: MutableState<Boolean>
) :
    suspend (ApiResponseWrapper<*>) -> Unit {
    override suspend fun invoke(value: ApiResponseWrapper<*>) {
        when (value) {
            is ApiResponseWrapper.Error -> {
                // Loading is cleared here and on success, but this handler never sets it.
                error.value = getErrorText(value.data, value.exception)
                loading.value = ""
            }

            is ApiResponseWrapper.Loading -> {
                error.value = ""
            }

            is ApiResponseWrapper.Success -> {
                loading.value = ""
                error.value = ""
                // Success data must be a StorePersonaliseActivityResponse, otherwise this cast
                // throws ClassCastException.
                val response = value.data as StorePersonaliseActivityResponse
                customizedMessage.value = response.data.msg
                // For example, "1" gives 1, while null or "yes" gives 0, which makes
                // PersonalisationNavigationAction show tips instead of navigating.
                isAllowed.intValue = response.data.isAllowed?.toIntOrNull() ?: 0
                showTips.value = true
            }
        }
    }
}
