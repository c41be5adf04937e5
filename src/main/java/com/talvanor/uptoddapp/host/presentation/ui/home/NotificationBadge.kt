/*
 * Two composables draw a red circular unread-notification badge inside a box, offset 10 dp left
 * and 5 dp down, and draw nothing when the count is missing or not above zero. NotificationBadge
 * reads a nullable DailyCheckResponse state through dailyCheckResponseValue and builds the count
 * text itself. ParentalNotificationBadge reads a PrentalDailyCheckResponse state through
 * readDailyCheckResponse and hands the text to NotificationBadgeCountText.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.domain.model.dailycheck.DailyCheckResponse
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorRed
import com.talvanor.uptoddapp.host.utils.formatWithCommas
import com.talvanor.uptoddapp.host.domain.model.dailycheck.prentalmonth.PrentalDailyCheckResponse

class NotificationBadge(private val dailyCheckResponse : State<DailyCheckResponse?>) {
    @Composable
    fun BoxScope.Content() {
        // A null response, data or count is treated as 0, so no badge is drawn.
        if ((dailyCheckResponseValue(dailyCheckResponse)?.data?.unreadNotification
                ?: 0) > 0
        ) {
            Badge(
                modifier = Modifier
                    .offset(x = (-10).dp, y = (5).dp)
                    .clip(CircleShape),
                backgroundColor = colorRed
            ) {
                // Counts above 20 are shown as "20+"
                Text(
                    text = if ((dailyCheckResponseValue(dailyCheckResponse)?.data?.unreadNotification
                            ?: 0) > 20
                    ) formatWithCommas(20) + "+" else formatWithCommas(dailyCheckResponseValue(dailyCheckResponse)?.data?.unreadNotification
                        ?: 0), style = TextStyle(
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans
                    )
                )
            }
        }
    }
}

internal class ParentalNotificationBadge(
    private val dailyCheckResponse: State<PrentalDailyCheckResponse>,
) {
    @Composable
    operator fun invoke(badgedBox: BoxScope) {
        // The count is a Long here and falls back to 0L when any part of the chain is null.
        val unreadNotification = readDailyCheckResponse(dailyCheckResponse)?.data?.unreadNotification ?: 0L
        if (unreadNotification > 0L) {
            Badge(
                    backgroundColor = colorRed,
                    modifier = Modifier
                            .offset(x = (-10).dp, y = 5.dp)
                            .clip(CircleShape),
                    content = { NotificationBadgeCountText(dailyCheckResponse).invoke(this) }
            )
        }
    }
}
