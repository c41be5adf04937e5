/*
 * Builds one NavigationBarItem per entry of the shared item list, inside the RowScope that the
 * bar's content lambda supplies. Each item takes its click handler, icon and label from separate
 * classes. Each of those receives currentRoute and decides on its own whether its item is the
 * current one.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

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

// Items of the bottom navigation bar.
internal class PremiumProgramScreenKt_PremiumProgramScreen_4_1_1(
    private val listDelegate: MutableState<List<BottomNavItem>>,
    private val currentRoute: String,
    private val navController: NavHostController,
    private val isCommunityClickedDelegate: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(rowScope: RowScope) {
        // Reading listDelegate.value during composition subscribes this scope to the state, so
        // assigning a new list redraws the items. An empty list leaves the bar with no items at
        // all.
        listDelegate.value.forEach { bottomNavItem ->
            val itemColors = NavigationBarItemDefaults.colors(
                selectedIconColor = pinkColor,
                indicatorColor = Color.Transparent
            )
            val interactionSource = MutableInteractionSource()
            // Selection is an exact string match on the route, so two entries sharing a route
            // would both show as selected. The pink selected icon colour and the transparent
            // indicator come from itemColors above.
            rowScope.NavigationBarItem(
                selected = currentRoute == bottomNavItem.route,
                onClick = PremiumProgramScreenKt_PremiumProgramScreen_4_1_1_1_1(
                    bottomNavItem,
                    currentRoute,
                    navController
                ),
                icon = {
                    PremiumProgramScreenKt_PremiumProgramScreen_4_1_1_1_2(
                        bottomNavItem,
                        currentRoute,
                        isCommunityClickedDelegate
                    )()
                },
                label = { PremiumProgramScreenKt_PremiumProgramScreen_4_1_1_1_3(currentRoute, bottomNavItem)() },
                alwaysShowLabel = true,
                colors = itemColors,
                interactionSource = interactionSource
            )
        }
    }
}
