/*
 * Builds the text view used to show an incoming message. Every call returns a new MaterialTextView
 * with clickable web links, black 15sp text and the DM Sans medium font.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

import android.content.Context
import android.graphics.Typeface
import android.text.util.Linkify
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textview.MaterialTextView
import com.talvanor.uptoddapp.R

internal object IncomingMessageViewFactory : (Context) -> MaterialTextView {
    override fun invoke(context: Context): MaterialTextView {

        // A new view per call, so no view is ever shared between callers.
        val aiText = MaterialTextView(context)

        // Web URLs in the text become tappable links; setLinksClickable lets taps open them.
        aiText.setAutoLinkMask(Linkify.WEB_URLS)
        aiText.setLinksClickable(true)
        aiText.setTextColor(Color.Black.toArgb())
        // The single-argument setTextSize takes scaled pixels, so 15 follows the user's font
        // scale.
        aiText.setTextSize(15F)
        aiText.setTypeface(
            ResourcesCompat.getFont(aiText.context, R.font.dm_sans_medium),
            Typeface.NORMAL
        )
        return aiText
    }
}
