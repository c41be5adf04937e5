/*
 * Opens the music list for any tapped item, the same route that NavigateToMusicList uses.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class NavigateToMusicListAlt(private val navController: NavController?) :
    (Any) -> kotlin.Unit {
    override fun invoke(it: Any) {
        // Nothing happens when the controller is null.
        navController?.safeNavigation(NavigationList.musicList)
    }
}
