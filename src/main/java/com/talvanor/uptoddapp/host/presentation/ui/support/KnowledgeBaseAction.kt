/*
 * Behaves the same as ClickedWithoutRippleKnowledgeBaseAction: it shows ZDPortalKB on invoke and
 * needs an Activity context, or the cast throws.
 */
package com.talvanor.uptoddapp.host.presentation.ui.support

import android.app.Activity
import android.content.Context
import com.zoho.desk.asap.kb.ZDPortalKB

internal class KnowledgeBaseAction(
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        ZDPortalKB.show(context as Activity)
    }
}
