/*
 * Sets the global MainConstant.isComesFromProgramTour flag, then navigates to
 * free_Today_PlanScreen when a controller is present.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.constant.MainConstant

class OpenTodayPlanAction
internal constructor(
private val navController: NavController?,
) : () -> Unit {

override fun invoke() {
        // The flag becomes true even with a null controller, in which case no navigation follows.
        MainConstant.isComesFromProgramTour = true
        navController?.let {
            safeNavigation(
                it,
                NavigationList.free_Today_PlanScreen
            )
        }
    }
}
