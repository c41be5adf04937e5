/*
 * Renders one NavigationBarItem for each entry in the shared item list. It reads the list's
 * current value, so replacing that value recomposes the bar. Each item's click handler, icon and
 * label are built from the same item and current route, so selection is a plain string match.
 * Every item's icon also receives the shared community flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor

internal class NavBarContent(
    private val list: MutableState<List<BottomNavItem>>,
    private val currentRoute: String,
    private val navController: NavHostController,
    private val isCommunityClicked: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        list.value.forEach { item ->
            rowScope.NavigationBarItem(
                selected = currentRoute == item.route,
                onClick = BottomNavClickAction(item, currentRoute, navController),
                icon = { NavBarItemIcon(item, currentRoute, isCommunityClicked)() },
                label = { NavBarItemLabel(currentRoute, item)() },
                alwaysShowLabel = true,

                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = pinkColor, indicatorColor = Color.Transparent
                ),

                interactionSource = MutableInteractionSource()
            )
        }
    }

}
