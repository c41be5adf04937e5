/*
 * Builds a new MaterialTextView for description text each time it is invoked with a Context.
 * Because it is an object implementing the function type, the one instance can be passed wherever
 * a (Context) -> MaterialTextView is expected.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community.compoent

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.util.Linkify
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textview.MaterialTextView
import com.talvanor.uptoddapp.R

object CommunityDescriptionFactory : (Context) -> MaterialTextView {
    override fun invoke(context: Context): MaterialTextView {
        return MaterialTextView(context).apply {
            // Linkify.ALL turns web URLs, email addresses and phone numbers, among others, into
            // links in text set later.
            setAutoLinkMask(Linkify.ALL)
            setLinksClickable(true)
            setTextColor(Color.BLACK)
            setTextSize(16f)
            setLineHeight(18)
            // The 5dp extra spacing is converted to pixels, for example 15px at density 3, with a
            // multiplier of 1.
            setLineSpacing(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    resources.displayMetrics
                ), 1f
            )
            setTypeface(ResourcesCompat.getFont(this.context, R.font.dm_sans_regular), Typeface.NORMAL)
        }
    }
}
