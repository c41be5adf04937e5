/*
 * Draws the calendar drawable as an icon tinted with lightGreyColor, and gives screen readers the
 * description "Icon Calendar".
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor

internal object ComposableSingletonsCreateGroceryListBottomSheetKt3 {
  @Composable
  public operator fun invoke() {
    // The tint replaces the drawable's own colors, so the icon always shows in lightGreyColor.
    Icon(painter = painterResource(R.drawable.calendar_icons),
        contentDescription = "Icon Calendar", tint = lightGreyColor) 
  }
}
