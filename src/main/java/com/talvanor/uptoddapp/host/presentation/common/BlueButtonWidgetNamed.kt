/*
 * Two more spellings of BlueButtonWidget; each passes the label and the four paddings by position
 * and renames the rest.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.runtime.Composable

/** The names the booster detail gives BlueButtonWidget's text, icon and listener. */
@Composable
fun BlueButtonWidget(
    buttonText: String,
    paddingStart: Int,
    paddingEnd: Int,
    paddingTop: Int,
    paddingBottom: Int,
    rightView: Int?,
    onClick: () -> Unit,
) {
    // rightView is passed on as the icon unchanged, null included.
    BlueButtonWidget(buttonText, paddingStart, paddingEnd, paddingTop, paddingBottom, icon = rightView, listener = onClick)
}

/** The names the story detail gives BlueButtonWidget's text, icon (in front) and listener. */
@Composable
fun BlueButtonWidget(
    textValue: String,
    paddingStart: Int,
    paddingEnd: Int,
    paddingTop: Int,
    paddingBottom: Int,
    painter: Int,
    isThumnail: Boolean,
    onclick: () -> Unit,
) {
    // Whether the icon goes in front of the text is left to isThumnail.
    BlueButtonWidget(textValue, paddingStart, paddingEnd, paddingTop, paddingBottom, icon = painter, isFrontIcon = isThumnail, listener = onclick)
}
