/*
 * Click handler that passes the session booking link from the daily check response to goToWebUrl.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import android.content.Context
import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.domain.model.dailycheck.DailyCheckResponse
import com.talvanor.uptoddapp.host.utils.goToWebUrl

class SessionBookingLinkAction(
    private val context: Context,
    private val dailyCheckResponse: State<DailyCheckResponse?>
) : () -> Unit {
    override operator fun invoke() {
        // The state is read at click time, so the latest response's link is used.
        context.goToWebUrl(dailyCheckResponse.value?.data?.sessionBookingLink!!)
    }
}
