/*
 * Handles a tap on one webinar item; when the navigation controller is null, nothing navigates at
 * all.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.webinar.Webinar
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.webinar.viewodel.WebinarListViewModel

@Suppress("KotlinConstantConditions")
internal data class ItemClickAction(
    val viewModel: WebinarListViewModel,
    val navController: NavController?,
    val item: Webinar
): ()-> Unit {
    override fun invoke() {
        // Users failing isPreimUser go to the purchase screen and return early, whatever the
        // item's state.
        if (!viewModel.isPreimUser) {
            navController?.safeNavigation(targetRoute = NavigationList.purchaseProgramScreen)
            return
        }
        // Only isCompleted 0 navigates; id 7 gives the route sessionMarkAsDone + "/7/WEBINAR".
        if (item.isCompleted == 0) {
            navController?.safeNavigation(targetRoute = (NavigationList.sessionMarkAsDone + "/${item.id}/WEBINAR"))
        }
    }
}
