/*
 * Turns one daily check API result into screen state: an error sets either the logout flag or the
 * error text, loading clears the text and resets the animation flag to null, and success passes on
 * the response, the last item index and the unread count.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.domain.model.dailycheck.DailyCheckResponse
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.home.viewmodel.PremiumHomeScreenViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper
import com.talvanor.uptoddapp.host.utils.setLogCat

internal fun handleDailyCheckResponse(
    homePageViewModel: PremiumHomeScreenViewModel,
    onNotificationCount: (Long) -> Unit,
    showJWTlogoutScreen: MutableState<Boolean>,
    error: MutableState<String>,
    isAnimationDone: State<Boolean?>,
    wrapper: ApiResponseWrapper<*>,
) {
    when {
        wrapper is ApiResponseWrapper.Error -> {
            setLogCat("TAG_DAILY_CJECK_RESPONSE", "ITEM DAILY CHECK ERROR")
            // This checks the payload's string form, so any payload text containing jwt_expired
            // shows the logout screen instead of an error message.
            if (wrapper.data.toString().contains("jwt_expired")) {
                showJWTlogoutScreen.value = true
            } else {
                error.value = getErrorText(
                    wrapper.data,
                    wrapper.exception
                )
            }
            homePageViewModel.showLoading()
        }

        wrapper is ApiResponseWrapper.Loading -> {
            setLogCat("TAG_DAILY_CJECK_RESPONSE", "Daily Check LOADING")
            error.value = ""
            homePageViewModel.setAnimationDone(null)
        }

        wrapper is ApiResponseWrapper.Success -> {
            error.value = ""
            homePageViewModel.showLoading()

            // Only a null flag, as set during loading, becomes false, so a flag that is already
            // true or false is kept.
            if (isAnimationDone.value == null) {
                homePageViewModel.setAnimationDone(false)
            }

            // This cast is unchecked, so a Success payload that is not a DailyCheckResponse throws
            // ClassCastException.
            val response = wrapper.data as DailyCheckResponse
            onNotificationCount(response.data.unreadNotification ?: 0L)

            setLogCat("TAG_DAILY_CJECK_RESPONSE", "Daily Check Succesfully $response")
            homePageViewModel.getResponse(response)

            // lastIndex is the size minus one, so 3 items give 2, and an empty list leaves the
            // stored index as it was.
            if (response.data.todayItems.isNotEmpty()) {
                homePageViewModel.updateTotalIndex(response.data.todayItems.lastIndex)
            }
        }
    }
}
