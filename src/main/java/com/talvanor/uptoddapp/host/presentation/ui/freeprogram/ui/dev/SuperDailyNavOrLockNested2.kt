/*
 * Returns a click lambda that checks premium-daily status each time, navigating to the super daily
 * item screen or setting the caller's lock state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel

/**
 * Invoking the function only builds the lambda, with no navigation or state change yet.
 */
private fun SuperDailyNavOrLockNested2(
    showLockIconDelegate: MutableState<Boolean>,
    viewmodel: DevelopmentViewModel,
    navController: NavController?,
) = {
    if (viewmodel.isPremiumDaily()) {
        // A null controller is skipped silently, so no lock appears either.
        navController?.safeNavigation(targetRoute = NavigationList.superDailyItemScreen)
    } else {
        // The flag is set to true only, never back to false.
        showLockIconDelegate.value = true
    }
}
