/*
 * Handles a tap on a music suggestion by sending the controller to the music list. When the
 * controller is null, the tap does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

/**
 * navigation
 */
internal fun developmentTracker_MusicSuggestionClick(navController:NavController?,it: Any) {
    navController?.let { it.safeNavigation(NavigationList.musicList) }
}
