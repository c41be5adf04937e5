/*
 * Turns each state from the view model's daily-check stream into screen state. Loading clears the
 * error and resets the animation flag. Error either raises the logout screen or shows error text.
 * Success clears the error, reports the unread count and hands the response back to the view
 * model. The call returns only when the stream completes or its coroutine is cancelled.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.superdaily.SuperDailyCheckResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome.viewmodel.SuperDailyViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat

import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectDailyCheckResponses(
    viewModel: SuperDailyViewModel,
    onNotificationCount: (Long) -> Unit,
    showJWTLogoutScreen: MutableState<Boolean>,
    error: MutableState<String>,
    isAnimationDone: State<Boolean?>
) {
    viewModel.apiResponse.collectLatest {
        when (it) {

            is ApiResponseWrapper.Loading -> {
                setLogCat("TAG_DAILY_CJECK_RESPONSE", "Daily Check LOADING")
                error.value = ""

                viewModel.setAnimationDone(null)
            }

            is ApiResponseWrapper.Error -> {
                setLogCat("TAG_DAILY_CJECK_RESPONSE", "ITEM DAILY CHECK ERROR")

                // The payload is string-templated, so a null payload becomes "null" and never
                // matches; a match leaves the existing error text untouched.
                if("${it.data}".contains("jwt_expired")) {
                    showJWTLogoutScreen.value = true
                } else {
                    error.value = getErrorText(
                        it.data, it.exception
                    )
                }

                viewModel.hideLoading()
            }

            is ApiResponseWrapper.Success -> {
                error.value = ""
                viewModel.hideLoading()

                // Only a null flag, as left by a preceding Loading, becomes false; a true or false
                // flag survives a later Success.
                if(isAnimationDone.value == null) {
                    viewModel.setAnimationDone(false)
                }

                // Assumes every Success payload is a SuperDailyCheckResponse; any other type makes
                // this cast throw.
                val response = it.data as SuperDailyCheckResponse

                // A missing unread count is reported as 0.
                onNotificationCount(response.data.unreadNotification ?: 0L)

                setLogCat(
                    "TAG_DAILY_CJECK_RESPONSE", "Daily Check Succesfully ${response}"
                )


                viewModel.getResponse(response)
            }
        }
    }
}
