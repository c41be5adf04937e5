/*
 * Composable badge label that reads the unread notification count from the shared daily-check
 * state, caps it for display and draws it as small bold white text.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.domain.model.superdaily.SuperDailyCheckResponse
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.utils.formatWithCommas

/**
 * Badge content that renders the unread notification count.
 *
 * A missing count is shown as 0, and counts above 20 are shown as "20+".
 *
 * @param dailyCheckResponse Observed state of the latest [SuperDailyCheckResponse], read for its
 *                            unread notification count.
 */
internal class BadgeCountTextLambda(
    private val dailyCheckResponse: State<SuperDailyCheckResponse?>
) {
    @Composable
    operator fun invoke(badgeScope: RowScope) {
        // Reading .value inside a composable subscribes this call to the State, so the label
        // recomposes whenever a new response is stored.
        val checkResponse = dailyCheckResponse.value
        val countValue = checkResponse?.data?.unreadNotification ?: 0L
        // The cap is strict: a count of 20 renders as formatWithCommas(20), while 21 or 35 both
        // render as formatWithCommas(20) followed by "+".
        val displayText = when {
            countValue > 20 -> formatWithCommas(20L) + "+"

            else -> formatWithCommas(
                countValue
            )
        }

        // BadgedBoxLambda calls this from inside its red Badge, so the white text is drawn on that
        // red background.
        Text(
            text = displayText,
            color = Color.White,
            style = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold, fontFamily = boldDmSans)
        )
    }
}
