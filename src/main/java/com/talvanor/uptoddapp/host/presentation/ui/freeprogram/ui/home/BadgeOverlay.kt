/*
 * Draws a red circular badge with the unread notification count from the daily-check response, and
 * only while that count is positive. The State's value is read inside the composable, so the badge
 * recomposes when the response changes.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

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
import com.talvanor.uptoddapp.host.domain.model.dailycheck.free.FreeDailyCheckResponse
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorRed
import com.talvanor.uptoddapp.host.utils.formatWithCommas

@Composable
internal fun BoxScope.BadgeOverlay(dailyCheckResponse: State<FreeDailyCheckResponse?>) {
    // A null response, null data or null count falls back to 0, so the badge stays hidden until a
    // positive count arrives.
    if ((dailyCheckResponse.value?.data?.unreadNotification
            ?: 0L) > 0L
    ) {
        Badge(
            modifier = Modifier
                .offset(-10.dp, 5.dp)
                .clip(CircleShape),
            content = {
                val unreadCount =
                    dailyCheckResponse.value?.data?.unreadNotification
                        ?: 0L
                val displayText =
                    if (unreadCount > 20) "${formatWithCommas(20)}+" else formatWithCommas(
                        unreadCount
                    )

                Text(
                    text = displayText,
                    style = TextStyle(
                        color = Color.Companion.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans
                    )
                )
            },
            backgroundColor = colorRed
        )
    }
}
