/*
 * Turns one daily-check result into UI state: errors set either the logout flag or an error text,
 * loading clears the error, and success feeds the view models and fills the notification count,
 * registration flag and webinar. Only Error and Success hide the view model's loading indicator.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.dailycheck.free.FreeDailyCheckResponse
import com.talvanor.uptoddapp.host.domain.model.webinar.UpcomingWebinar
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ToolTipViewModel
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home.viewmodel.FreeHomeScreenDailyCheck
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * Handles a single emission from [FreeHomeScreenDailyCheck.apiResponse] and mutates the caller's
 * local state accordingly.
 */
fun handleDailyCheckResponse(
    wrapper: ApiResponseWrapper<*>,
    homePageViewModel: FreeHomeScreenDailyCheck,
    toolTipViewModel: ToolTipViewModel,
    onNotificationChange: (Long) -> Unit,
    showJWTlogoutScreen: MutableState<Boolean>,
    error: MutableState<String>,
    isRegistered: MutableState<Boolean?>,
    upcomingWebinar: MutableState<UpcomingWebinar?>
) {
    when (wrapper) {
        is ApiResponseWrapper.Error -> {
            setLogCat("TAG_DAILY_CJECK_RESPONSE", "ITEM DAILY CHECK ERROR")

            // The expired-token check matches on the error payload's string form; in that branch
            // error.value is left as it was and the logout screen is shown instead.
            if (wrapper.data.toString().contains("jwt_expired")) {
                showJWTlogoutScreen.value = true
            } else {
                error.value = getErrorText(wrapper.data, wrapper.exception)
            }

            // Runs after either error branch, so an expired token also ends the loading state.
            homePageViewModel.hideLoading()
        }

        is ApiResponseWrapper.Loading -> {
            setLogCat("TAG_DAILY_CJECK_RESPONSE", "Daily Check LOADING")
            // Clears any message from an earlier failure while the request is retried.
            error.value = ""
        }

        is ApiResponseWrapper.Success -> {
            error.value = ""

            homePageViewModel.hideLoading()
            // Success is expected to carry a FreeDailyCheckResponse; any other payload type makes
            // this cast throw.
            val response = wrapper.data as FreeDailyCheckResponse

            homePageViewModel.getResponse(response)
            toolTipViewModel.freeProgramToolTips(
                homePageViewModel.babyAgeInCurrentMonth()
            )
            // A missing unread count is reported as 0.
            onNotificationChange(response.data.unreadNotification ?: 0L)

            // An empty slot list gives true and a non-empty list gives false; with no webinar or
            // no slot list the value is null.
            isRegistered.value = response.data.upcomingWebinar?.availableSlots?.isEmpty()

            upcomingWebinar.value = response.data.upcomingWebinar
        }
    }
}
