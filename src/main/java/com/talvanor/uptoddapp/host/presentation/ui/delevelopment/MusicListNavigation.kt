/*
 * A click listener that opens the music list. It ignores the tapped item, and it does nothing when
 * no controller is given.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class MusicListNavigation(private val navController: NavController?) : (Any) -> Unit {
    override operator fun invoke(it: Any) {
        navController?.let {
            it.safeNavigation(NavigationList.musicList)
        }
    }
}
