/*
 * Draws a bottom bar item's unselected icon at 24 dp, tinted with bottomNavComponentColor, inside
 * a box scope such as the content slot of BadgedBox.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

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

@Composable
internal fun BoxScope.BadgeIcon(item: BottomNavItem) {
    Image(
        painter = painterResource(id = item.unselectedIcon),
        contentDescription = "Container_selection",
        modifier = Modifier.size(24.dp),
        colorFilter = ColorFilter.tint(bottomNavComponentColor)
    )
}
