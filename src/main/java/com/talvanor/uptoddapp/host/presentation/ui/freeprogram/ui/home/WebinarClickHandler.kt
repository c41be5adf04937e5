/*
 * A webinar tap handler that reads Compose state to choose between the webinar list screen, the
 * join-details view and the booking popup, and writes its choice back into the shared flags.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.dailycheck.free.FreeDailyCheckResponse
import com.talvanor.uptoddapp.host.domain.model.webinar.UpcomingWebinar
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class WebinarClickHandler(
    private val navController: NavController?,
    private val isRegistered: MutableState<Boolean?>,
    private val dailyCheckResponse: State<FreeDailyCheckResponse?>,
    private val joinDetailOpen: MutableState<Boolean>,
    private val showBookMasterClassPopup: MutableState<Boolean?>,
) : (UpcomingWebinar?) -> Unit {
    override fun invoke(webinar: UpcomingWebinar?) {
        // With no webinar, the handler goes to the general webinar screen.
        if (webinar == null) {
            navController?.safeNavigation(NavigationList.webinarScreen)
        } else {
            val isRegistered = isRegistered.value ?: false
            // A missing response, data, webinar or slot list counts as having slots, so noSlots is
            // true only for an empty list.
            val noSlots = dailyCheckResponse.value?.data?.upcomingWebinar?.availableSlots?.isEmpty() ?: false

            // Registered users, or users with no open slots, see the join details; all others get
            // the booking popup. For example, unregistered with two slots shows the popup.
            if (isRegistered || noSlots) {
                joinDetailOpen.value = true
            } else {
                showBookMasterClassPopup.value = true
            }
        }
    }
}
