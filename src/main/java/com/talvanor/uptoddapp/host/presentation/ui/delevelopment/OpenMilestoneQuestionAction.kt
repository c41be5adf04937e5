/*
 * A navigation callback that opens the milestone question route with true appended as a path
 * segment, giving mileStoneQuestion + "/true".
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

private class OpenMilestoneQuestionAction(
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        // With a null controller the click does nothing instead of failing.
        if (navController != null)
            navController.safeNavigation(NavigationList.mileStoneQuestion +
                    "/${true}")
    }
}
