/*
 * Click handler that switches the bottom-nav host to the Music route through
 * navigateForBottomNavScreen. A null NavHostController turns the click into a no-op.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.navigation.navigateForBottomNavScreen

internal class MusicNavClick(
    private val nav2Controller: NavHostController?
) : () -> Unit {
    override fun invoke() {
        nav2Controller?.navigateForBottomNavScreen(BottomNavItem.Music.route)
    }
}
