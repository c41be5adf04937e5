/*
 * Tap handler that reads the WhatsApp group link from the latest daily-check response and passes
 * it to goToWebUrl, but only when the link passes both checks below.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import android.content.Context

import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.superdaily.SuperDailyCheckResponse
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.goToWebUrl

internal class SuperHomeWhatsappGroupClick(
    private val context: Context,
    private val dailyCheckResponse: State<SuperDailyCheckResponse?>,
) : Function0<Unit> {
    override fun invoke() {
        // When checkUserInput returns true for the link, which may be null, the handler returns
        // without opening anything.
        run { if (dailyCheckResponse.value?.data?.whatsappGroupLink.checkUserInput()) return@run
            // Only links that begin with "http", in any letter case, are opened; any other link is
            // ignored without feedback.
            if (dailyCheckResponse.value?.data?.whatsappGroupLink?.startsWith(
                    "http",
                    ignoreCase = true
                ) == true || dailyCheckResponse.value?.data?.whatsappGroupLink?.startsWith(
                    "https",
                    ignoreCase = true
                ) == true
            ) {
                context.goToWebUrl(dailyCheckResponse.value?.data?.whatsappGroupLink ?: "")
            }
        }
    }
}
