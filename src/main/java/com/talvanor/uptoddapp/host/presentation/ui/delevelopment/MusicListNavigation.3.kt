package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

/**
 * The click handler ignores the tapped item and always opens the music list. With a null
 * controller a tap does nothing.
 */
fun MusicListNavigation(
    navController: NavController?
)= { item: Any->
    if (navController != null) {
        navController.safeNavigation(NavigationList.musicList)
    }
}
