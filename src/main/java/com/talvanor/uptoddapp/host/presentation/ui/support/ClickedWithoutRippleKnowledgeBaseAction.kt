/*
 * Opens the ZDPortalKB knowledge base screen on invoke. The stored context must be an Activity, or
 * the cast throws ClassCastException.
 */
package com.talvanor.uptoddapp.host.presentation.ui.support

import android.app.Activity
import android.content.Context
import com.zoho.desk.asap.kb.ZDPortalKB

class ClickedWithoutRippleKnowledgeBaseAction(
    private val contextInlined: Context,
) : Function0<Unit> {
    override fun invoke() {
        ZDPortalKB.show(contextInlined as Activity)
    }
}
