/*
 * Hands the kit's tracking link and the context to goToWebUrl only when checkUserInput on that
 * link returns false; otherwise the tap does nothing, and the link is force-unwrapped at that
 * call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy

import android.content.Context

import com.talvanor.uptoddapp.host.domain.model.kitinfo.KitInfo
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.goToWebUrl

internal class KitActivityTrackingLinkClick(
    private val item: KitInfo,
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        if (checkUserInput(item.trackingDetails.trackingLink).not()) {
            goToWebUrl(context, item.trackingDetails.trackingLink!!)
        }
    }
}
