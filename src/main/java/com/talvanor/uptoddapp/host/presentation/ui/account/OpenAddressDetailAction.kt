/*
 * When invoked, navigates to the account address detail route. If no NavController was supplied,
 * nothing happens.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class OpenAddressDetailAction(
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        navController?.let {
            it.safeNavigation(NavigationList.accountAddressDetail)
        }
    }
}
