/*
 * Decides whether the notification icon gets a badge at all. It reads the unread count from the
 * daily-check State and, when the count is positive, draws a red circular Badge. The Badge's
 * content comes from BadgeCountTextLambda, which is given the same State, so the shown number
 * comes from the value tested here.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.talvanor.uptoddapp.host.domain.model.superdaily.SuperDailyCheckResponse
import com.talvanor.uptoddapp.host.presentation.theme.colorRed

/**
 * Red circular badge with the unread notification count, placed on the notification icon.
 *
 * The badge is only rendered when there is at least 1 unread notification. It is offset by
 * (-10.dp, 5.dp) and clipped to a [CircleShape].
 *
 * @param dailyCheckResponse Observed state of the latest [SuperDailyCheckResponse], read for its
 *                            unread notification count.
 */
internal class BadgedBoxLambda(
    private val dailyCheckResponse: State<SuperDailyCheckResponse?>
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // A null response or null data falls back to 0, which hides the badge entirely.
        val checkResponse = dailyCheckResponse.value
        val badgeCount = checkResponse?.data?.unreadNotification ?: 0L
        // Zero or negative counts render nothing, so BadgeCountTextLambda's own 0 fallback is
        // never reached through this path.
        if (badgeCount > 0) {
            Badge(
                modifier = Modifier
                    .offset(x = (-10).dp, y = 5.dp)
                    .clip(CircleShape),
                backgroundColor = colorRed
            ) {
                // The Badge's RowScope is passed along, and a new BadgeCountTextLambda is built on
                // each composition around the same State object.
                BadgeCountTextLambda(dailyCheckResponse).invoke(this)
            }
        }
    }
}
