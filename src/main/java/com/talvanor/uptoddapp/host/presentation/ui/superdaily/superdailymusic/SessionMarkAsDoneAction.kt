/*
 * When invoked, it navigates to the session mark-as-done route for a day plan, and does nothing if
 * no controller was given.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.superdailyplans.DayPlan
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

class SessionMarkAsDoneAction(
    private val navController: NavController?,
    private val data: DayPlan?
): ()->Unit {

    override fun invoke() {
        this.navController?.let {
            // The route has three segments: the destination, the plan id, and a fixed program
            // type.
            this.navController.safeNavigation("${NavigationList.sessionMarkAsDone}/${data?.id}/SUPER_DAILY_PROGRAM")
        }
    }

}
