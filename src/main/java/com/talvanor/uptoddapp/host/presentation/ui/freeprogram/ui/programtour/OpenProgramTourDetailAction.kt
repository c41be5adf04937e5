/*
 * Writes three fixed strings into the current back stack entry's saved state handle under TITLE,
 * SCREEN_TYPE and IMAGE_TYPE, then navigates to free_program_tours_detail.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class OpenProgramTourDetailAction
internal constructor(
private val navController: NavController?,
) : () -> Unit {

override fun invoke() {
        // These writes precede navigation because afterwards currentBackStackEntry would be the
        // new destination; a null controller turns every step into a silent no-op.
        navController?.currentBackStackEntry?.savedStateHandle?.set(
            "TITLE",
            "Planning Inspiration for your baby - Desires & Goals"
        )
        navController?.currentBackStackEntry?.savedStateHandle?.set("SCREEN_TYPE", "SESSION")
        navController?.currentBackStackEntry?.savedStateHandle?.set(
            "IMAGE_TYPE",
            "https://images.example/recordedsessions/7.webp"
        )
        navController?.let {
            safeNavigation(
                it,
                NavigationList.free_program_tours_detail
            )
        }
    }
}
