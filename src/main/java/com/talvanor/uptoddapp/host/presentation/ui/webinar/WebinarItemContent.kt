/*
 * Lazy list item content that shows the live webinar card when the response has an upcoming
 * webinar and the local state holds one. A click is routed by registration and live status:
 * unregistered users get the booking popup, and registered users either open the joining link or
 * see the join details.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.webinar.UpcomingWebinar
import com.talvanor.uptoddapp.host.domain.model.webinar.WebinarResponse
import com.talvanor.uptoddapp.host.presentation.ui.webinar.viewodel.WebinarListViewModel
import com.talvanor.uptoddapp.host.utils.goToWebUrl

private class WebinarItemContent(
    private val response: WebinarResponse,
    private val upcomingWebinar: MutableState<UpcomingWebinar?>,
    private val isRegistered: MutableState<Boolean>,
    private val viewModel: WebinarListViewModel,
    private val context: Context,
    private val showBookMasterClassPopup: MutableState<Boolean>,
    private val joinDetailOpen: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Both the response field and the state value must be non-null; otherwise nothing is
        // drawn.
        if (response.data.upcomingWebinar != null) {
            upcomingWebinar.value
                ?.let {
                    SetWebinarLive(it, isRegister = isRegistered.value == true, onClick = {
                        if (isRegistered.value==false) {
                            showBookMasterClassPopup.value = true
                        } else {
                            // checkLiveStatus on the webinar timestamp decides between opening the
                            // link now and showing the details.
                            if (viewModel.checkLiveStatus(it.timestamp)) {
                                context.goToWebUrl(it.joiningLink)
                            } else {
                                joinDetailOpen.value = true
                            }
                        }
                    })
                }
        }
    }
}
