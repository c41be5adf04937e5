/*
 * Click handler that sends a user for whom isPremiumDaily is true to the super daily item screen,
 * and otherwise sets the shared lock flag to true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel

internal class PremiumNavigationAction15(
    private val viewmodel: DevelopmentViewModel,
    private val navController: NavController?,
    private val showLockIcon: MutableState<Boolean>
): Function0<Unit> {
    override fun invoke() {
        // A null NavController makes the premium branch do nothing, and nothing here ever resets
        // the flag to false.
        if (viewmodel.isPremiumDaily()) {
            navController?.safeNavigation(NavigationList.superDailyItemScreen)
        } else {
            showLockIcon.value = true
        }
    }
}
