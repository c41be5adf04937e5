/*
 * Click handler that goes to the community bottom-nav route through navigateForBottomNavScreen.
 * With a null controller, the safe call skips navigation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.navigation.navigateForBottomNavScreen

internal class OpenCommunityAction(val nav2Controller: NavHostController?) : Function0<Unit> {
    override fun invoke() {
        nav2Controller?.navigateForBottomNavScreen(BottomNavItem.Community.route)
    }
}
