/*
 * Click handler, usable as an (Any) -> Unit function, that opens the music list whatever item was
 * clicked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class MusicListClick(val navController: NavController?) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // With a null controller the click does nothing.
        navController?.safeNavigation(NavigationList.musicList)
    }
}
