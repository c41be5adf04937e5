package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.domain.model.dailycheck.prentalmonth.PrentalDailyCheckResponse
import com.talvanor.uptoddapp.host.presentation.theme.colorRed

/**
 * Shows a red badge only when the unread notification count is positive; a missing count counts as
 * zero.
 */
internal class NotificationBadge(
    private val dailyCheckResponse: State<PrentalDailyCheckResponse>,
) {
    @Composable
    operator fun invoke(badgedBox: BoxScope) {
        val unreadNotification = readDailyCheckResponse(dailyCheckResponse)?.data?.unreadNotification ?: 0L
        // Zero or missing counts draw no badge at all, rather than a badge showing 0.
        if (unreadNotification > 0L) {
            // The negative x offset pulls the badge left onto the icon instead of past its edge.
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
