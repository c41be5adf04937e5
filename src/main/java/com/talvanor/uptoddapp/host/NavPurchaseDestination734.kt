package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.purchase.PurchaseProgramScreen

/**
 * Purchase route body; it depends on a live TalvanorMainActivity reference held for as long as this
 * object is kept.
 */
private class NavPurchaseDestination734(
    private val navController: NavHostController,
    private val activity: TalvanorMainActivity
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Passes the activity's own purchaseViewModel, so this screen shares that instance with
        // the activity instead of creating one per entry.
        PurchaseProgramScreen(
            navController,
            activity,
            activity.purchaseViewModel
        )
    }
}
