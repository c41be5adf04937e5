/*
 * Click handler that navigates to the kit delivery icon's target through safeNavigation. No input
 * check runs first. A null controller makes the click do nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.home.HomeScreenIcon
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class KitDeliveryNavClick2(
    private val navController: NavController?,
    private val kitDelivery: HomeScreenIcon
) : () -> Unit {
    override fun invoke() {
        navController?.safeNavigation(kitDelivery.navigation)
    }
}
