/*
 * Opens the session chat screen for the item the view model supplies. It first stores a null
 * "chatScreen" and the title "Chat With Sage" in the current back stack entry's saved state. With
 * a null NavController every step is skipped.
 */
package com.talvanor.uptoddapp.host.presentation.ui.support

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.support.viewmodel.SupportViewModel

internal class OpenSageChatAction(
    private val navController: NavController?,
    private val viewModel: SupportViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Both keys are written before navigating, so they are already on the entry being left
        // when the new screen opens.
        navController?.currentBackStackEntry?.savedStateHandle?.set(
            "chatScreen",
            null
        )
        navController?.currentBackStackEntry?.savedStateHandle?.set(
            "chatTittle",
            "Chat With Sage"
        )
        // The route is NavigationList.sessionChat + "/7/false" when chatWithSageItem() returns 7.
        navController?.safeNavigation(NavigationList.sessionChat + "/" + viewModel.chatWithSageItem().toString() + "/" + "false")
    }
}
