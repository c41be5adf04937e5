/*
 * Flips a shared expanded flag whenever the span is tapped, so Compose state can drive collapsing
 * and expanding of the text.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.compose.runtime.MutableState

class SpannableTextClickableSpan(private var isExpandedDelegate: MutableState<Boolean>) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        isExpandedDelegate.value = !isExpandedDelegate.value
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.BLUE
        // Links drawn by this span are blue with no underline.
        ds.isUnderlineText = false
    }
}
