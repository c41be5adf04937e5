package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home.viewmodel.FreeHomeScreenDailyCheck
import kotlinx.coroutines.delay

/**
 * Checks whether the user has a paid subscription; if so, waits briefly and then navigates
 * to the congratulations screen.
 */
suspend fun navigateToPurchaseCongoIfPaid(
    homePageViewModel: FreeHomeScreenDailyCheck,
    navController: NavController?
) {
    // A null navController still runs the paid check and the delay; only the navigation is
    // skipped.
    if (!homePageViewModel.isSubscriptionPaid()) return

    // The call suspends for 500 ms, so cancelling the calling coroutine during this wait means no
    // navigation happens.
    delay(500)
    navController?.navigateWithPopUpToEnd(NavigationList.purchaseCongoScreen)
}
