/*
 * Supplies the account destinations' content lambdas and argument setups to the navigation graph.
 * Each lambda reads its route argument from the back stack entry and hands it, with the
 * controller, to its screen. A missing flag becomes false, and a missing baby id is passed on as
 * null. The parent-profile content forwards the composable's own scope and entry to
 * ParentProfileComposable's invoke.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.presentation.ui.account.AccountScreen
import com.talvanor.uptoddapp.host.presentation.ui.account.BabyAccountDetail

/** Content of the account destination in NavGraphRoutes: "flag" tells that it is a bottom-bar tab. */
internal fun accountContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> AccountScreen(navController, entry.arguments?.getBoolean("flag") ?: false) }

/**
 * Uses the same setup as deliveryIsSecondKitArg; accountContent reads this value with getBoolean.
 */
internal val accountFlagArg: NavArgumentBuilder.() -> Unit = TalvanorMainActivityOnCreateBoolArg143

/** Content of a baby's account destination: the baby's id from the route. */
internal fun accountBabyContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> BabyAccountDetail(navController, entry.arguments?.getString("babyId")) }

/**
 * Not nullable, so the route must carry a babyId segment. The content still passes a nullable
 * String on, because arguments itself may be null.
 */
internal val accountBabyIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }

/** Content of the parent's profile destination (ParentProfileComposable reads what the account left). */
internal fun accountParentContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> ParentProfileComposable(navController).invoke(this, entry) }

/** The parent's Toddy coins, as text ("d" when the account has none). */
internal val accountParentCoinArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
