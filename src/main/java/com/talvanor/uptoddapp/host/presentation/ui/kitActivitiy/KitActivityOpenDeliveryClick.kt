/*
 * Handles a tap on a kit's delivery entry: stores the kit's delivery progress under
 * "kit_delivery_pb" in the current back stack entry's saved state, then navigates to the kit
 * tutorial delivery route.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.kitinfo.KitInfo
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class KitActivityOpenDeliveryClick(
    private val navController: NavController?,
    private val item: KitInfo,
) : Function0<Unit> {
    override fun invoke() {
        // This runs before navigating so the value lands on the entry being left, because the
        // current entry changes once navigation happens; a null controller skips both steps.
        navController?.currentBackStackEntry?.savedStateHandle?.set(
            "kit_delivery_pb",
            item.kitDeliveryProgress
        )

        navController?.let { safeNavigation(it, NavigationList.kitTutorialDelivery) }
    }
}
