/*
 * Navigates to a booster's detail screen by appending the booster id to the detail route. For
 * example, id 42 produces the route followed by "/42".
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.memorybooster.boosterlist.Booster
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class OpenBoosterDetailAction(
    private val navController: NavController?,
    private val booster: Booster,
) : () -> Unit {
    override fun invoke() {
        // When the nav controller is null, the tap is ignored.
        navController?.let { controller ->
            controller.safeNavigation(
                NavigationList.memeoryBoosterDetail + "/" + booster.id
            )
        }
    }
}
