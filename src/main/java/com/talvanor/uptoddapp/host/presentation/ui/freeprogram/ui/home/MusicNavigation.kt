/*
 * A no-argument callback that moves to the Music bottom-navigation route when its controller is
 * present; with a null controller the call does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.navigation.navigateForBottomNavScreen

internal class MusicNavigation(private val nav2Controller: NavHostController?) : () -> Unit {
    override fun invoke() {
        nav2Controller?.navigateForBottomNavScreen(BottomNavItem.Music.route)
    }
}
