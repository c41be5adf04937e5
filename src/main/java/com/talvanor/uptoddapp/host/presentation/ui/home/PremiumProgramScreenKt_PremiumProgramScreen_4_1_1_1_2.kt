/*
 * Picks the icon for one bottom navigation item from three cases. The current item gets its
 * selected icon. The community item, when it is not current, gets its unselected icon inside a
 * badged box. Any other item gets a plain unselected image. This class also writes the shared
 * community flag while it is composing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.presentation.theme.bottomNavComponentColor
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor

// Icon of a bottom navigation item.
internal class PremiumProgramScreenKt_PremiumProgramScreen_4_1_1_1_2(
    private val bottomNavItem: BottomNavItem,
    private val currentRoute: String,
    private val isCommunityClickedDelegate: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        if (bottomNavItem.route == currentRoute) {
            // Remember once that the community tab has been opened.
            if (!isCommunityClickedDelegate.value) {
                // For example, on the community route the flag goes from false to true. On any
                // other route it is assigned false again, so nothing changes. Once the flag is
                // true, nothing here sets it back.
                isCommunityClickedDelegate.value = bottomNavItem.route == BottomNavItem.Community.route
            }
            // The selected icon is 28.dp and tinted pink, larger than the 24.dp unselected images.
            Icon(
                painter = painterResource(bottomNavItem.selectedIcon),
                contentDescription = "Container_selection",
                modifier = Modifier.size(28.dp),
                tint = pinkColor
            )
        } else {
            // The badge shows whenever the community item is not current. The flag written above
            // is not read in this branch.
            if (bottomNavItem.route == BottomNavItem.Community.route) {
                BadgedBox(
                    badge = { Badge() },
                    content = { PremiumProgramScreenKt_PremiumProgramScreen_4_1_1_1_2_1(bottomNavItem)() }
                )
            } else {
                Image(
                    painter = painterResource(bottomNavItem.unselectedIcon),
                    contentDescription = "Container_selection",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(bottomNavComponentColor)
                )
            }
        }
    }
}
