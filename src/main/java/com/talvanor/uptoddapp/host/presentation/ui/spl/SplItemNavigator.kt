/*
 * Turns a tapped item string into an AppFeatureNavigation route, built with a null second argument
 * and the view model's program type, then navigates to it. It is passed where a (String) -> Unit
 * callback is expected.
 */
package com.talvanor.uptoddapp.host.presentation.ui.spl

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.spl.viewmodel.SplViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal class SplItemNavigator(
    private val viewModel: SplViewModel,
    private val navComponent: NavController?,
) : (String) -> Unit {
    override fun invoke(item: String) {
        val route = AppFeatureNavigation(
            item,
            null,
            viewModel.programType,
        )
        // programType is read on each tap, not at construction. Navigation happens only when
        // checkUserInput returns false and a controller exists; otherwise the tap does nothing.
        if (!route.checkUserInput() && navComponent != null) {
            navComponent.safeNavigation(route)
        }
    }
}
