/*
 * Picks the development destination by program tier. Non-premium programs go to Free_Dev_Tracker,
 * and premium ones go to developmentItem. Both routes use safeNavigation, and a null navController
 * makes the call a no-op.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel

internal class OpenDevelopmentNavigationAction(
    private val accountProfileViewModel: AccountViewModel,
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        if (!accountProfileViewModel.isPremiumProgram()) {
            navController?.safeNavigation(NavigationList.Free_Dev_Tracker)
        } else {
            navController?.safeNavigation(NavigationList.developmentItem)
        }
    }
}
