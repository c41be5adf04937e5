// Part of the stand-in for the Zoho Desk ASAP SDK: the colours the help-desk screens use, set
// through ZDPortalConfiguration.setThemeBuilder.
package com.zoho.desk.asap.common.utils

class ZDPTheme private constructor(
    val isDarkTheme: Boolean,
    val colorPrimary: Int,
    val colorPrimaryDark: Int,
    val colorAccent: Int,
) {
    class Builder(private val isDarkTheme: Boolean) {
        private var colorPrimary = 0xFF3372C2.toInt()
        private var colorPrimaryDark = 0xFF3372C2.toInt()
        private var colorAccent = 0xFF3372C2.toInt()

        fun setColorPrimary(color: Int) = apply { colorPrimary = color }
        fun setColorPrimaryDark(color: Int) = apply { colorPrimaryDark = color }
        fun setColorAccent(color: Int) = apply { colorAccent = color }
        fun build() = ZDPTheme(isDarkTheme, colorPrimary, colorPrimaryDark, colorAccent)
    }
}
