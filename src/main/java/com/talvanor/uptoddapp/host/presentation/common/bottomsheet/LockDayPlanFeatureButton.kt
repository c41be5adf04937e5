/*
 * Delegates to the LockDayPlanFeature overload that takes named parameters: text becomes
 * currentDate, isShownDate becomes show, buttonText becomes desc and submitClick becomes
 * onDismiss, while showRightSide and icon pass through unchanged.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.Composable

/**
 * The form of the lock sheet the kit tutorials and the stories builder call: the text, and
 * buttonText as the line under it (both leave it empty); closing the sheet calls submitClick.
 */
@Composable
fun LockDayPlanFeature(
    text: String,
    isShownDate: Boolean,
    showRightSide: Boolean,
    icon: Int,
    buttonText: String,
    submitClick: () -> Unit
) {
    LockDayPlanFeature(
        currentDate = text,
        show = isShownDate,
        showRightSide = showRightSide,
        icon = icon,
        desc = buttonText,
        onDismiss = submitClick
    )
}
