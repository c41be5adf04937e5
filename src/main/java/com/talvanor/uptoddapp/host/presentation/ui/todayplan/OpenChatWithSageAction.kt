/*
 * Opens the Sage chat: it writes screen arguments into the current back stack entry's saved state,
 * then navigates to a route built from the session chat base, the view model's chat item and a
 * trailing false segment.
 */
package com.talvanor.uptoddapp.host.presentation.ui.todayplan

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.todayplan.viewmodel.TodayPlanViewModel

internal class OpenChatWithSageAction(
    private val navController: NavController?,
    private val viewModel: TodayPlanViewModel,
) : () -> Unit {
    override fun invoke() {
        // Written before navigating, while the current entry is still this screen; nothing is
        // stored without a controller or entry.
        navController?.currentBackStackEntry?.savedStateHandle?.set("chatScreen", null)
        navController?.currentBackStackEntry?.savedStateHandle?.set("chatTittle", "Chat With Sage")

        // If chatWithSageItem() returns 12, the route is sessionChat followed by /12/false.
        navController?.safeNavigation(
            NavigationList.sessionChat + "/" + viewModel.chatWithSageItem() + "/false"
        )
    }
}
