/*
 * Picks a bottom bar item's icon by comparing its route with currentRoute. A selected item gets
 * its 28 dp pink selected icon, and an unselected item gets a 24 dp tinted unselected icon. While
 * composing the selected item, it also writes the shared isCommunityClickedState flag. The
 * unselected Community item is drawn through BadgedBox and BadgeIcon.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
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

@Composable
internal fun NavItemContent(
    item: BottomNavItem,
    currentRoute: String,
    isCommunityClickedState: MutableState<Boolean>
) {
    if (item.route == currentRoute) {
        // Once set, the flag stays set; it is only updated while still false
        if (isCommunityClickedState.value.not())
            // Example: with the flag false, selecting Home-like routes leaves it false, while
            // selecting Community makes it true. After that, this assignment is skipped for every
            // later selection.
            isCommunityClickedState.value = item.route == BottomNavItem.Community.route
        Icon(
            painter = painterResource(id = item.selectedIcon),
            contentDescription = "Container_selection",
            modifier = Modifier.size(28.dp),
            tint = pinkColor,
        )
    } else {
        if (item.route == BottomNavItem.Community.route) {
            // The badge lambda emits nothing, so the icon looks the same as the plain branch
            // below. A change to one of the two unselected icons should also be made to the other.
            BadgedBox(badge = {}) {
                BadgeIcon(item)
            }

        } else {
            Image(
                painter = painterResource(id = item.unselectedIcon),
                contentDescription = "Container_selection",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(bottomNavComponentColor)
            )
        }
    }

}
