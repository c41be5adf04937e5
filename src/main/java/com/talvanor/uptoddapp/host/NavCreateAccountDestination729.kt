/*
 * Shows the account-creation screen for a route that carries a phone number and a dial code.
 * createAccountFreeContent builds a new NavCreateAccountDestination729 on each call and invokes it
 * at once. That object reads both string arguments from the back stack entry and passes them, with
 * the controller, to CreateAccountFreeScreen.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login.CreateAccountFreeScreen

private class NavCreateAccountDestination729(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing arguments bundle, a missing key and a null value all end up as an empty
        // string, so the screen never receives null.
        val phone = backStackEntry.arguments?.getString("phone", "") ?: ""
        val mobileCode = backStackEntry.arguments?.getString("mobileCode", "") ?: ""
        CreateAccountFreeScreen(navController, phone, mobileCode)
    }
}

/** Content of FREE_ACCOUNT_SCREEN_TITLE/{phone}/{mobileCode} in NavGraphRoutes. */
internal fun createAccountFreeContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> NavCreateAccountDestination729(navController)(this, entry) }

/** The phone number and its dial code, read with getString. */
internal val createAccountPhoneArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
/**
 * This is declared like the phone argument, as a nullable string, which matches the null-tolerant
 * reads in the destination.
 */
internal val createAccountMobileCodeArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
