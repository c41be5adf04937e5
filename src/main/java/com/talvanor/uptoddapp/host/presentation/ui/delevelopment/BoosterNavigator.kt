/*
 * Navigates a tapped BOOSTER item to the NavigationList.memeoryBoosterDetail route with the item's
 * id appended as the last path segment; items of any other type are ignored.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.devreport.BOOSTER
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

private class BoosterNavigator(private val navController: NavController?) : (Any) -> Unit {
    override fun invoke(item: Any) {
        if (item is BOOSTER) {
            // A null controller skips navigation without error.
            navController?.safeNavigation("${NavigationList.memeoryBoosterDetail}/${item.id}")
        }
    }
}
