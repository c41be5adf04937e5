/*
 * No-argument callback that navigates the held NavHostController to ViewCommentScreen through the
 * navigateForBottomNavScreen extension.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.navigation.navigateForBottomNavScreen

internal class NavigateToCommentAction(
    private val navHostController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navHostController.navigateForBottomNavScreen(ViewCommentScreen)
    }
}
