/*
 * Shows the fixed label "Delete Account" in the theme's boldDmSans family at 14sp, weight 700,
 * coloured with lightGreyColor.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor

/**
 * Declared on RowScope, so it can only be called inside a Row's content; the body uses no RowScope
 * member, so the receiver just limits where it may be placed.
 */
@Composable
fun RowScope.DeleteAccountLabel(){
    Text(
        text = "Delete Account",
        style = TextStyle(
            fontSize = 14.sp,
            fontFamily = boldDmSans,
            fontWeight = FontWeight(700),
            color = lightGreyColor
        )
    )
}
