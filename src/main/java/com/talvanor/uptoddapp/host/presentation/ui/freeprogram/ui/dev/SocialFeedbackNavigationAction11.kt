/*
 * Click handler that first calls setLogCat with a fixed tag and message, then sends a user for
 * whom isPremiumDaily is true to the super daily item screen, and otherwise sets the shared lock
 * flag to true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat

internal class SocialFeedbackNavigationAction11(
    private val viewmodel: DevelopmentViewModel,
    private val navController: NavController?,
    private val showLockIcon: MutableState<Boolean>
): Function0<Unit> {
    override fun invoke() {
        // This call runs on every click, before the premium check, whichever branch follows.
        setLogCat("TAG_SOCIAL","SOCIAL FEED BACK Screen")
        if (viewmodel.isPremiumDaily()) {
            navController?.safeNavigation(NavigationList.superDailyItemScreen)
        } else {
            showLockIcon.value = true
        }
    }
}
