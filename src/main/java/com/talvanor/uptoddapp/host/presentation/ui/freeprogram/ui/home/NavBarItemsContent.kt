/*
 * Builds one bottom bar entry for each item in listState, in list order. Selection comes from
 * comparing each item's route with currentRoute. Taps go to NavItemClickAction, the icon to
 * NavItemContent and the label to NavItemLabel. All of them get the same route, so they agree on
 * which entry is selected.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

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

@Composable
fun RowScope.NavBarItemsContent(
    listState: MutableState<List<BottomNavItem>>,
    currentRoute: String,
    navController: NavHostController,
    isCommunityClickedState: MutableState<Boolean>
) {

    // Reading listState.value here makes a new list recompose the whole bar.
    val items = listState.value
    // If two items share a route, both show as selected when that route is current. The
    // transparent indicator leaves the pink icon and label as the only sign of selection.
    items.forEach { item ->
        NavigationBarItem(
            selected = currentRoute == item.route,
            onClick = NavItemClickAction(item, currentRoute, navController),

            icon = {
                NavItemContent(item, currentRoute, isCommunityClickedState)
            },
            label = {
                NavItemLabel(item, currentRoute)
            },
            alwaysShowLabel = true,
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = pinkColor,
                indicatorColor = Color.Transparent,

                ),
            interactionSource = MutableInteractionSource()

        )
    }
}
