/*
 * Builds the white bold text for the home-screen notification badge from the daily check response
 * state, showing either the unread count or a capped label.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.dailycheck.prentalmonth.PrentalDailyCheckResponse
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.utils.formatWithCommas

internal class NotificationBadgeCountText(
    private val dailyCheckResponse: State<PrentalDailyCheckResponse>,
) {
    @Composable
    operator fun invoke(badge: RowScope) {
        Text(
                text = readDailyCheckResponse(dailyCheckResponse)?.data?.unreadNotification.let {
                    // A missing response, data block or count is treated as zero unread
                    // notifications.
                    val unreadNotification = it ?: 0L
                    // Counts above 20 collapse to a fixed label, so 21 or 500 unread both show
                    // "20+", while exactly 20 still shows the formatted number.
                    if (unreadNotification > 20) {
                        "${formatWithCommas(20)}+"
                    } else {
                        formatWithCommas(unreadNotification)
                    }
                },
                style = TextStyle(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans,
                )
        )
    }
}
