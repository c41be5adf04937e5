/*
 * Callback for a chosen schedule time: stores it on the upcoming webinar, marks the user
 * registered and closes the booking popup.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.webinar.UpcomingWebinar

private class WebinarScheduledAtSelected(
    private val upcomingWebinar: MutableState<UpcomingWebinar?>,
    private val isRegistered: MutableState<Boolean>,
    private val showBookMasterClassPopup: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Changes the held object in place; with no webinar the time is dropped, but both flags
        // still change.
        upcomingWebinar.value?.scheduledAt = it
        isRegistered.value = true
        showBookMasterClassPopup.value = false
    }
}
