/*
 * Callable that closes the GrandMaa tips and then opens the community post screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

class OpenCommunityPostAction(
    private val grandMaaTipsState: MutableState<Boolean>,
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        setGrandMaaTipsState(grandMaaTipsState, false)
        // Builds the route for the community post feature
        val route = AppFeatureNavigation("COMMUNITY_POST", null)
        // The tips stay hidden even when navigation is skipped, which happens when checkUserInput
        // returns true or navController is null.
        if (!checkUserInput(route)) {
            navController?.safeNavigation(route)
        }
    }
}
