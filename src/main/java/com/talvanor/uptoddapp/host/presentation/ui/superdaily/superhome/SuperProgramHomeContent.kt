/*
 * Wires the Super Daily home's bottom bar and its inner tab graph. The bar functions only forward
 * their arguments to lambdas built elsewhere and invoke them in place. The content function builds
 * a NavHost on the inner controller and maps each BottomNavItem route to a destination lambda that
 * receives the outer controller.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ToolTipViewModel

/** The bottom bar of the Super Daily home: the tabs of list, on the inner controller. */
@Composable
internal fun bottomNavBar(
    currentRoute: String?,
    list: MutableState<List<BottomNavItem>>,
    navController: NavHostController,
    isCommunityClicked: MutableState<Boolean>,
) {
    // SuperProgramBottomNavBar returns a composable lambda, which is invoked at once with no
    // receiver.
    SuperProgramBottomNavBar(currentRoute, list, navController, isCommunityClicked)()
}

/** The items of the bottom bar; a null route (nothing shown yet) selects no tab. */
@Composable
internal fun RowScope.SuperProgramBottomNavContent(
    listState: MutableState<List<BottomNavItem>>,
    currentRoute: String?,
    navController: NavHostController,
    isCommunityClickedState: MutableState<Boolean>,
) {
    // The null route becomes an empty string before it reaches NavBarContent. The lambda runs in
    // this RowScope, so its items lay out in the bar.
    NavBarContent(listState, currentRoute ?: "", navController, isCommunityClickedState)(this)
}

/**
 * The tabs of the Super Daily home: an inner NavHost on navController, starting at Home. Screens
 * opened from a tab navigate on navOrgController, the app's own graph. The context is the home's;
 * the tabs take their own.
 */
@Composable
internal fun superProgramContent(
    navController: NavHostController,
    isNotificationEnable: MutableState<Boolean?>,
    navOrgController: NavController,
    toolTipViewModel: ToolTipViewModel,
    notificationCount: MutableLongState,
    context: Context,
    padding: PaddingValues,
) {
    // The padding the caller passes applies to the whole host, so every tab gets the same insets.
    NavHost(
        navController = navController,
        startDestination = BottomNavItem.Home.route,
        modifier = Modifier.padding(padding)
    ) {
        composable(BottomNavItem.Home.route) {
            // Only Home also receives the inner controller, the tooltip view model, the
            // notification count and the notification flag. Each destination lambda is invoked
            // with the content scope and the back stack entry.
            SuperProgramHomeDestination(
                navOrgController, navController, toolTipViewModel, notificationCount, isNotificationEnable
            )(this, it)
        }
        // BackArrows shares the "home" route with Home, so it needs no destination of its own.
        composable(BottomNavItem.Community.route) { SuperProgramCommunityDestination(navOrgController)(this, it) }
        composable(BottomNavItem.AskQuery.route) { SuperProgramCommunityQnADestination(navOrgController)(this, it) }
        composable(BottomNavItem.Music.route) { SuperProgramMusicDestination(navOrgController)(this, it) }
        composable(BottomNavItem.FoodPlan.route) { SuperProgramDietDestination(navOrgController)(this, it) }
        composable(BottomNavItem.Reels.route) { SuperProgramReelsDestination(navOrgController)(this, it) }
        // The Shorts route is served by the articles destination.
        composable(BottomNavItem.Shorts.route) { SuperProgramArticlesDestination(navOrgController)(this, it) }
    }
}
