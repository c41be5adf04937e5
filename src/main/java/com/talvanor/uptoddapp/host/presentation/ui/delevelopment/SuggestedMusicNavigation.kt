/*
 * Music suggestion click handler: the tapped item is unused, and each call requests the music list
 * route through safeNavigation, skipped when the NavController is null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class SuggestedMusicNavigation(private val navController: NavController?) :
    (Any) -> Unit {
    override fun invoke(item: Any) {
        navController?.apply {
            safeNavigation(
                this,
                NavigationList.musicList
            )
        }
    }
}
