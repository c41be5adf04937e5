package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.purchase.PurchasePaymentScreen
import com.talvanor.uptoddapp.host.presentation.ui.purchase.PurchaseProgramScreen

/**
 * Purchase route body; it depends on a live TalvanorMainActivity reference held for as long as this
 * object is kept.
 */
private class NavPurchaseDestination734(
    private val navController: NavHostController,
    private val activity: TalvanorMainActivity
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Passes the activity's own purchaseViewModel, so this screen shares that instance with
        // the activity instead of creating one per entry.
        PurchaseProgramScreen(
            navController,
            activity,
            activity.purchaseViewModel
        )
    }
}

/** Content of the purchase destination in NavGraphRoutes: the screen shares the activity's view model. */
internal fun purchaseProgramContent(
    navController: NavHostController,
    activity: TalvanorMainActivity
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> NavPurchaseDestination734(navController, activity)(this, entry) }

/**
 * Content of the congratulation destination: the credentials and the program bought, which the
 * verified payment left on the entry below this one (empty when the home came here after a restart).
 */
internal fun purchaseCongoContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        val handle = navController.previousBackStackEntry?.savedStateHandle
        PurchasePaymentScreen(
            navController,
            handle?.get<String>("TAG_DATA_RESPONSE_EMAIL") ?: "",
            handle?.get<String>("TAG_DATA_RESPONSE_EMAIL_PASSWORD") ?: "",
            handle?.get<String>("PRODUCT_NAME") ?: "",
            handle?.get<String>("PRODUCT_NAME_DESC") ?: ""
        )
    }
