/*
 * Builds a MaterialTextView in black 16sp DM Sans regular with extra line spacing, which turns
 * detected web, email, phone and map text into tappable links. The object itself is the factory
 * function, so it can be passed wherever a (Context) -> MaterialTextView is expected.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.util.Linkify
import android.util.TypedValue

import androidx.core.content.res.ResourcesCompat

import com.google.android.material.textview.MaterialTextView

import com.talvanor.uptoddapp.R

object SetClickableAndroidDescFactory : (Context) -> MaterialTextView {
    override fun invoke(context: Context): MaterialTextView {
        return MaterialTextView(context).apply {
            // Links are detected only when text is set, so this mask must be in place before any
            // text is assigned.
            autoLinkMask = Linkify.ALL
            linksClickable = true
            setTextColor(Color.BLACK)
            textSize = 16f
            // TextView.setLineHeight applies its value through setLineSpacing, so the
            // setLineSpacing call below replaces the spacing set here.
            lineHeight = 18

            // Setup line spacing
            setLineSpacing(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, // Use DP for consistent dimensions
                    5f, // 5dp line spacing
                    resources.displayMetrics
                ), 1f
            )
            setTypeface(ResourcesCompat.getFont(context, R.font.dm_sans_regular), Typeface.NORMAL)
        }
    }
}
