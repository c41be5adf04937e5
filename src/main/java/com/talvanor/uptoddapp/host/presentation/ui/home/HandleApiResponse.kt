/*
 * Turns one daily-check API result into screen state by branching on Error, Loading and Success.
 * An error whose payload text contains "jwt_expired" raises the logout-screen flag, and any other
 * error becomes error text. On success the payload's unread count and subscription-expiry flag are
 * passed to the caller's state before the response goes to the view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.domain.model.dailycheck.prentalmonth.PrentalDailyCheckResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.home.viewmodel.ParentalHomeScreenViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat

suspend fun handleApiResponse(
    apiResponse: ApiResponseWrapper<*>,
    viewModel: ParentalHomeScreenViewModel,
    onNotificationCount: (Long) -> Unit,
    showJWTlogoutScreen: MutableState<Boolean>,
    error: MutableState<String>,
    isAnimationDone: State<Boolean?>,
    isExpired: MutableState<Boolean?>
) {
    when (apiResponse) {
        is ApiResponseWrapper.Error -> {
            setLogCat("TAG_DAILY_CJECK_RESPONSE", "ITEM DAILY CHECK ERROR")
            // A null payload becomes the text "null", which never matches, so it falls through to
            // the error text.
            if (apiResponse.data.toString().contains("jwt_expired")) {
                setShowJwtLogoutScreen(showJWTlogoutScreen, true)
            } else {
                setError(
                    error, getErrorText(
                        apiResponse.data, apiResponse.exception
                    )
                )
            }

            // Called on both error paths, after either flag is set.
            viewModel.showLoading()
        }

        is ApiResponseWrapper.Loading -> {
            setLogCat("TAG_DAILY_CJECK_RESPONSE", "Daily Check LOADING")
            // Clears any earlier error text so it does not stay on screen while the new request
            // runs.
            setError(error, "")
            viewModel.setAnimationDone(null)
        }

        is ApiResponseWrapper.Success -> {
            setError(error, "")
            viewModel.showLoading()

            // Only an unset (null) value is moved to false; an existing true or false is left as
            // it is.
            if (animationDoneValue(isAnimationDone) == null) {
                viewModel.setAnimationDone(false)
            }

            // The cast throws ClassCastException if the Success payload is any other type.
            val data = apiResponse.data as PrentalDailyCheckResponse

            // A missing unread count is reported as 0.
            onNotificationCount(
                data.data.unreadNotification ?: 0L
            )

            setLogCat(
                "TAG_DAILY_CJECK_RESPONSE", "Daily Check Succesfully $data"
            )

            setIsExpired(isExpired, data.data.isSubscriptionExpired)

            // Runs last, after the error, count and expiry state have been updated.
            viewModel.getResponse(data)
        }
    }
}
