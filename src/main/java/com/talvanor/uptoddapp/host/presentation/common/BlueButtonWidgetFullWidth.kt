/*
 * Forwards the free music list's call to BlueButtonWidget.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.runtime.Composable

/** The names the free music list gives BlueButtonWidget's icon and listener; the button always fills the width. */
@Composable
fun BlueButtonWidget(
    text: String,
    paddingStart: Int,
    paddingEnd: Int,
    paddingTop: Int,
    paddingBottom: Int,
    icon: Int,
    onClickListener: () -> Unit,
    isFullWidth: Boolean,
) {
    // Naming icon and listener picks the overload that takes those names rather than this one.
    BlueButtonWidget(text, paddingStart, paddingEnd, paddingTop, paddingBottom, icon = icon, listener = onClickListener)
}
