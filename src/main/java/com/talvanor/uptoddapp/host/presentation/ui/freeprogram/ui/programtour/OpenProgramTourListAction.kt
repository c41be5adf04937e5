/*
 * Stores "Session" under the key "title" in the current back stack entry's saved state handle,
 * then navigates to free_program_tour_list.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class OpenProgramTourListAction
internal constructor(
private val navController: NavController?,
) : () -> Unit {

override fun invoke() {
        // A null controller or missing entry skips both steps without error.
        navController?.currentBackStackEntry?.savedStateHandle?.set("title", "Session")
        navController?.let {
            safeNavigation(
                it,
                NavigationList.free_program_tour_list
            )
        }
    }
}
