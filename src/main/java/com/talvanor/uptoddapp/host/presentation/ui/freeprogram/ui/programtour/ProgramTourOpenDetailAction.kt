/*
 * Stores the chosen row's title, its image value and a screen type on the current back stack
 * entry, then navigates to the tour detail destination.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class ProgramTourOpenDetailAction(
    private val navController: NavController?,
    private val ls: List<Triple<String, String, String>>,
    private val res: Int,
    private val title: String,
) : Function0<Unit> {
    override fun invoke() {
        navController?.currentBackStackEntry?.savedStateHandle?.set("TITLE", ls[res].first)
        // A title that contains "play" in any letter case, such as "Playtime", selects
        // ACTIVITY_PODCAST, and any other title selects SESSION.
        navController?.currentBackStackEntry?.savedStateHandle?.set("SCREEN_TYPE", if (title.contains("play", true))
            "ACTIVITY_PODCAST"
        else
            "SESSION")
        navController?.currentBackStackEntry?.savedStateHandle?.set("IMAGE_TYPE", ls[res].second)
        // The values are written before navigating, so they sit on the entry that was current when
        // the action ran.
        navController?.safeNavigation(NavigationList.free_program_tours_detail)
    }
}
