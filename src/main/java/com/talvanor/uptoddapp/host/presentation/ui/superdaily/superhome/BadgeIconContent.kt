/*
 * Draws a bottom-bar item's unselected icon at 24dp in the bar color. NavBarItemIcon calls it with
 * the badged box's scope, as that box's content for the community item.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.presentation.theme.bottomNavComponentColor

internal class BadgeIconContent(private val item: BottomNavItem) {
    @Composable
    operator fun invoke(badgeScope: BoxScope) {
        // Same resource, size and tint as the plain unselected branch in NavBarItemIcon, so the
        // badged item matches the other items.
        Image(
            painter = painterResource(id = item.unselectedIcon),
            contentDescription = "Container_selection",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(
                bottomNavComponentColor
            )
        )
    }

}
