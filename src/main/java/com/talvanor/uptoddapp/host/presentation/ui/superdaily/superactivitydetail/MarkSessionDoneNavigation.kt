/*
 * Builds the session mark-as-done route for one day plan, ending in the SUPER_DAILY_PROGRAM
 * segment; when navController is null, invoke does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superactivitydetail

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.superdailyplans.DayPlan
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class MarkSessionDoneNavigation(
    private val navController: NavController?,
    private val dayPlan: DayPlan?,
) : Function0<Unit> {
    override fun invoke() {
        // A null dayPlan puts the literal text null into the id segment, because Kotlin string
        // templates render null that way.
        navController?.safeNavigation("${NavigationList.sessionMarkAsDone}/${dayPlan?.id}/SUPER_DAILY_PROGRAM")
    }
}
