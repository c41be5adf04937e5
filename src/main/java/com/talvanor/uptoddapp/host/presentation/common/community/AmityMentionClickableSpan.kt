/*
 * A ClickableSpan for mention text that keeps the default clickable text styling but removes the
 * underline.
 */
package com.talvanor.uptoddapp.host.presentation.common.community

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Text clickable class
 * @property userId - Mention user id
 */

open class AmityMentionClickableSpan(private var userId: String = "") : ClickableSpan() {
    override fun onClick(widget: View) {
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // This is set after the super call, so it overrides the underline the default styling
        // turns on.
        ds.isUnderlineText = false
    }
}
