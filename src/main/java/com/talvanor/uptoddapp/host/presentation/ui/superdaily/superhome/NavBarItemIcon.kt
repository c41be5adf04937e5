/*
 * Chooses one bottom-bar item's icon by comparing its route with the current route. A selected
 * item gets its selected icon at 28dp in pink; an unselected item gets its unselected icon at 24dp
 * in the bar color. When the community item is not selected, it is wrapped in a badged box that
 * draws BadgeIconContent. Drawing a selected item also updates the shared community flag owned by
 * the caller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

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

internal class NavBarItemIcon(
    private val item: BottomNavItem,
    private val currentRoute: String,
    private val isCommunityClicked: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        if (item.route == currentRoute) {
            // Once the community tab has been selected the flag stays set
            if (!isCommunityClicked.value) {
                // Example: with the flag false and the current route equal to Community's, the
                // flag becomes true; with Home current, false is written again and nothing
                // changes.
                isCommunityClicked.value = (item.route == BottomNavItem.Community.route)
            }

            Icon(
                painter = painterResource(item.selectedIcon), contentDescription = "Container_selection",
                modifier = Modifier.size(28.dp),
                tint = pinkColor
            )
        } else {
            if (item.route == BottomNavItem.Community.route) {
                BadgedBox(
                    badge = {},
                    content = { BadgeIconContent(item)(this) }
                )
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
}
