/*
 * Opens the music list screen whatever item was clicked, and does nothing when the controller is
 * null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class MusicNavigation(private val navController: NavController?):(Any)->Unit{
    override fun invoke(p1: Any) {
        navController?.let { navController ->
            safeNavigation(navController, NavigationList.musicList)
        }
    }
}
