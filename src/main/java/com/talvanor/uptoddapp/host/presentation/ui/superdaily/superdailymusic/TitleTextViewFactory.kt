/*
 * Builds a black title text view in DM Sans medium that turns every link kind Linkify detects into
 * a clickable link.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.util.Linkify
import android.util.TypedValue

import androidx.core.content.res.ResourcesCompat

import com.google.android.material.textview.MaterialTextView
import com.talvanor.uptoddapp.R

object TitleTextViewFactory: (Context)-> MaterialTextView {
    override fun invoke(context: Context): MaterialTextView {
        return MaterialTextView(context).apply {
            autoLinkMask = Linkify.ALL
            linksClickable = true
            setTextColor(Color.BLACK)
            // Setting textSize uses scaled pixels, so 16 follows the user's font size preference.
            textSize = 16f
            setLineHeight(22)
            // Adds 5dp of extra spacing converted for the screen density, so at density 2 this is
            // 10 pixels.
            setLineSpacing(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    resources.displayMetrics
                ), 1f
            )
            setTypeface(ResourcesCompat.getFont(context, R.font.dm_sans_medium), Typeface.NORMAL)
        }
    }
}
