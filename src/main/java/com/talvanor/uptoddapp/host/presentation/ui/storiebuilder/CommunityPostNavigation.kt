package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

//region community post navigation
private class CommunityPostNavigation(
    private val navController: NavController?
) : () -> Unit {
    /**
     * Navigates only when checkUserInput returns false for this route; a null controller also
     * skips it.
     */
    override fun invoke() {
        val route = AppFeatureNavigation("COMMUNITY_POST", null)
        if (route.checkUserInput().not()) navController?.navigate(route)
    }
}
//endregion

/** The rated activity's "Share your progress on Community". */
internal fun onRateUsComplete(controller: NavController?) = CommunityPostNavigation(controller)()
