/*
 * Click handler that sends a known unpaid tracker to the purchase program screen and otherwise
 * shows the confirmation popup.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.milestone.Tracker
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

private class PurchaseOrConfirmClick(
    private val trackerData: Tracker?,
    private val navController: NavController?,
    private val showConfirmPop: MutableState<Boolean>,
) : (() -> Unit) {

    override fun invoke() {
        // A null tracker falls through to the popup, the same as a paid one.
        if (trackerData != null && !trackerData.isPaidProgram) {
            // With a null controller this branch does nothing at all.
            navController?.let { nav ->
                safeNavigation(nav, NavigationList.purchaseProgramScreen)
            }
        } else {
            showConfirmPop.value = true
        }
    }
}
