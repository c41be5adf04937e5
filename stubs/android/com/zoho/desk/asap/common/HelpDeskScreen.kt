// Part of the stand-in for the Zoho Desk ASAP SDK: what the help-desk screens share, a scrolling
// column of plain views under a title bar in the theme's primary colour.
package com.zoho.desk.asap.common

import android.app.Activity
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

internal fun Activity.helpDeskColumn(title: String): LinearLayout {
    val column = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
    column.addView(TextView(this).apply {
        text = title
        textSize = 20f
        setTextColor(Color.WHITE)
        setBackgroundColor(ZDPortalConfiguration.theme.colorPrimary)
        setPadding(24, 24, 24, 24)
    })
    setContentView(ScrollView(this).apply { addView(column) })
    return column
}
