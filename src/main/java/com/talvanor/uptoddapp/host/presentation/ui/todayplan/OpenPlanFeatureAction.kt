/*
 * Opens the feature a plan points to by building a request from the plan's feature and item id,
 * then navigating through safeNavigation when checkUserInput allows it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.todayplan

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.todayplan.Plan
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class OpenPlanFeatureAction(
    private val plan: Plan,
    private val navController: NavController?,
) : () -> Unit {
    override fun invoke() {
        // The controller is also passed into the request itself.
        val openFeature = AppFeatureNavigation(plan.feature, plan.itemId, navController = navController)
        // The let only renames the request to route; navigation runs only when checkUserInput
        // returns false.
        if (!checkUserInput(openFeature)) openFeature.let { route ->
            navController?.safeNavigation(
                route
            )
        }
    }
}
