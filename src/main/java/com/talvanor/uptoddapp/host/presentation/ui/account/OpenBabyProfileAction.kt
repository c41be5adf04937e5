/*
 * Opens the baby account screen for one baby. The route is the route constant, a slash and the
 * baby's id, so id 42 gives a route ending in /42. Without a NavController nothing happens.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.account.Baby
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class OpenBabyProfileAction(
    private val navController: NavController?,
    private val baby: Baby
) : () -> Unit {
    override fun invoke() {
        navController?.let {
            it.safeNavigation("${NavigationList.accountScreenBaby}/${baby.id}")
        }
    }
}
