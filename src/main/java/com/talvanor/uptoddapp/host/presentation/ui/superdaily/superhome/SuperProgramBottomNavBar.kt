/*
 * Draws the bottom navigation bar for the program's home area, switching to a black look when the
 * current route is the reels route, and hands the item row to SuperProgramBottomNavContent. The
 * route, item list, controller and community-click flag are captured at construction and passed
 * straight down. Because currentRoute is a plain value and not state, the colors only change when
 * the caller builds a new instance with a new route.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.presentation.common.elevatedShadow

/**
 * listState and isCommunityClickedState are shared MutableState holders, so changes made through
 * them below are seen by whoever created them.
 */
internal class SuperProgramBottomNavBar(
    private val currentRoute: String?,
    private val listState: MutableState<List<BottomNavItem>>,
    private val navController: NavHostController,
    private val isCommunityClickedState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Background and containerColor check the same route: on reels both are black, and
        // elsewhere the background is transparent over a white container. The background has 8dp
        // rounded top corners, and the shadow uses -4dp offsets on both axes, an 8dp blur and
        // black at 12% alpha.
        NavigationBar(
            modifier = Modifier
                .elevatedShadow(
                    color = Color.Black.copy(alpha = 0.12f),
                    offsetX = -4.dp,
                    offsetY = -4.dp,
                    blurRadius = 8.dp
                )
                .background(
                    if (currentRoute == BottomNavItem.Reels.route) Color.Black else Color.Transparent,
                    RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
                ),
            containerColor = if (currentRoute == BottomNavItem.Reels.route)
                Color.Black
            else
                Color.White
        ) {
            // The same shared state objects are forwarded, not copies of their current values.
            SuperProgramBottomNavContent(
                listState = listState,
                currentRoute = currentRoute,
                navController = navController,
                isCommunityClickedState = isCommunityClickedState,
            )
        }
    }
}
