/*
 * Builds a new styled MaterialTextView on each call. It auto-links every kind Linkify detects,
 * uses black 16sp text and loads a bundled font.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superactivitydetail

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.util.Linkify
import android.util.TypedValue

import androidx.core.content.res.ResourcesCompat

import com.google.android.material.textview.MaterialTextView
import com.talvanor.uptoddapp.R

internal object TitleDescriptionViewFactory : (Context) -> MaterialTextView {
    override operator fun invoke(context: Context): MaterialTextView {
        val view = MaterialTextView(context)
        view.autoLinkMask = (Linkify.ALL)
        view.linksClickable = (true)
        view.setTextColor(Color.BLACK)
        view.setTextSize(16f)
        // setLineHeight takes raw pixels, so 22 is not scaled by density, unlike the 5dp spacing
        // converted below.
        view.setLineHeight(22)
        val extraSpacing = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            5f,
            view.resources.displayMetrics
        )
        // The extra spacing is added per line with multiplier 1, e.g. 5dp becomes 10px at density
        // 2.
        view.setLineSpacing(extraSpacing, 1f)
        val typeface = ResourcesCompat.getFont(
            view.context,
            R.font.dm_sans_medium
        )
        view.setTypeface(typeface, Typeface.NORMAL)
        return view
    }
}
