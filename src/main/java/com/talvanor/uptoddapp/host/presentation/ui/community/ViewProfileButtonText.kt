/*
 * Draws the View Profile label as a child of a row, using the theme's blueButtonColor at 15 sp in
 * the boldDmSans font family.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans

object ViewProfileButtonText {
    @Composable
    operator fun RowScope.invoke() {
        // Weight 700 is the standard bold weight, so it agrees with the bold font family. The
        // Material 3 Text and TextStyle are referenced by full package name instead of being
        // imported.
        androidx.compose.material3.Text(
            text = "View Profile",
            style = androidx.compose.ui.text.TextStyle(
                color = blueButtonColor,
                fontSize = 15.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight(700),
                fontFamily = boldDmSans
            )
        )
    }
}
