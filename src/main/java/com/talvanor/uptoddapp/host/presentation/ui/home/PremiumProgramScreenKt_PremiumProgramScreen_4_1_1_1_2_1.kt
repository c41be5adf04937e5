/*
 * Draws the community item's unselected icon as the content of the badged box. It matches the
 * plain unselected image used for the other items: 24.dp, tinted with bottomNavComponentColor.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.presentation.theme.bottomNavComponentColor

// Unselected icon drawn inside the community item's badged box.
internal class PremiumProgramScreenKt_PremiumProgramScreen_4_1_1_1_2_1(
    private val bottomNavItem: BottomNavItem
) {
    @Composable
    operator fun invoke() {
        // Only unselectedIcon is used, because in the code shown this class is composed only for
        // the community item when it is not current.
        Image(
            painter = painterResource(bottomNavItem.unselectedIcon),
            contentDescription = "Container_selection",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(bottomNavComponentColor)
        )
    }
}
