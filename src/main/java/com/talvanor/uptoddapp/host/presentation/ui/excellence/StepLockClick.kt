/*
 * Handles a tap on a step. A locked step only sets the shared lock flag. Any other step becomes a
 * navigation target built from its feature, the item id resolved by the view model and the program
 * type, and the NavController then navigates to it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.Step
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.excellence.viewmodel.ExcellenceViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput

private class StepLockClick(
    private val viewModel: ExcellenceViewModel,
    private val navController: NavController?,
    private val showLockIcon: MutableState<Boolean>
) : (Step) -> Unit {
    override fun invoke(it: Step) {
        // Because the test is `== true`, a step whose locked is null counts as unlocked and
        // navigates.
        if (it.locked == true) {
            showLockIcon.value = true
            return
        }
        // A missing feature or program type becomes an empty string rather than ending the click
        // here.
        val destination = AppFeatureNavigation(
            feature = it.feature ?: "",
            itemID = viewModel.getItemID(it.itemId),
            typeItem = viewModel.getProgramType() ?: "",
            navController = navController
        )
        // When checkUserInput returns true, the click stops before navigation, and a null
        // navController skips navigation too.
        if (destination.checkUserInput()) return
        navController?.safeNavigation(destination)
    }
}
