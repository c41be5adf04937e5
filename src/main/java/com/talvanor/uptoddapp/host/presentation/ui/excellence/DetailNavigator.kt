/*
 * When invoked, saves the Excellence as JSON in the current back-stack entry's saved state under
 * DATA_SET, then navigates to the excellence detail destination.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.Excellence
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.serializeToJson

private class DetailNavigator(
    private val navController: NavController?,
    private val data: Excellence?,
) : () -> Unit {

    override fun invoke() {
        // The value is stored before navigating, so it lands on the entry being left. With no
        // controller or no current entry, the store is skipped.
        navController
            ?.currentBackStackEntry
            ?.savedStateHandle
            ?.set("DATA_SET", data.serializeToJson())

        navController?.safeNavigation(NavigationList.mustForExcellenceDetail)
    }

}
