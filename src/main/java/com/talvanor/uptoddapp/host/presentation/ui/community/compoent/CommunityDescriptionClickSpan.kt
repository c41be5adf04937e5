/*
 * Toggles a shared Compose boolean when a span of text is tapped, drawing the span blue and not
 * underlined.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.compoent

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.compose.runtime.MutableState

class CommunityDescriptionClickSpan(private val isExpanded: MutableState<Boolean>) : ClickableSpan() {
    override fun onClick(widget: View) {
        isExpanded.value = !isExpanded.value
    }

    override fun updateDrawState(ds: TextPaint) {
        // Super applies the default link styling first, and the lines below override it.
        super.updateDrawState(ds)
        ds.color = Color.BLUE
        ds.isUnderlineText = false
    }
}
