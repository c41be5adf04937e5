/*
 * Opens the session chat screen. Two fixed strings are first written into the saved state of the
 * current back stack entry, then safeNavigation goes to a sessionChat route built from the view
 * model's grand tip session id. Because the writes come before navigating, they are stored on the
 * entry that is current before the chat destination is opened.
 */
package com.talvanor.uptoddapp.host.presentation.ui.grandmaatips

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.grandmaatips.viewmodel.RemediesViewModel

internal class SessionChatNavigation(
    private val navController: NavController?,
    private val remediesViewModel: RemediesViewModel
) : Function0<Unit> {
    override fun invoke() {
        var controller : NavController? = navController
        if (controller != null) {
            // Each write is skipped when the current entry is null, so the values can be lost
            // while navigation below still runs.
            val currentBackStackEntry = controller.currentBackStackEntry
            if (currentBackStackEntry != null) {
                val savedStateHandle = currentBackStackEntry.savedStateHandle
                if (savedStateHandle != null) {
                    savedStateHandle.set("chatScreen", "GRANDMAA_TIP")
                }
            }
        }

        controller = navController
        if (controller != null) {
            val currentBackStackEntry1 = controller.currentBackStackEntry
            if (currentBackStackEntry1 != null) {
                val savedStateHandle1 = currentBackStackEntry1.savedStateHandle
                if (savedStateHandle1 != null) {
                    savedStateHandle1.set("chatTittle", "Chat With Sage")
                }
            }
        }

        controller = navController
        if (controller != null) {
            // Example: with session id 42 the route is sessionChat followed by "/42/false", and
            // the last segment is always the literal false.
            controller.safeNavigation(
                NavigationList.sessionChat + "/" + remediesViewModel.getGrandTipIDSessionID() + "/false"
            )
        }
    }
}
