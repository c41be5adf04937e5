/*
 * Builds the composable content for the referral status destination, which takes its data from the
 * screen below it on the back stack rather than from its own entry. It reads a
 * ReferAndEarnResponse and a policy string from the previous entry's SavedStateHandle and hands
 * both to ReferAndEarnStatusDetailScreen; referAndEarnStatusDetailContent only delegates.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.domain.model.referandearn.ReferAndEarnResponse
import com.talvanor.uptoddapp.host.presentation.ui.referandearn.ReferAndEarnStatusDetailScreen

/**
 * Either value is null when there is no previous entry or its key was never set, so the sender
 * must store under these exact keys before navigating.
 */
internal fun ReferEarnStatusDetailRoute(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    // The previous screen leaves its data in its own saved state before navigating here
    val stateData =
        navController.previousBackStackEntry?.savedStateHandle?.get<ReferAndEarnResponse>(
            "refer_and_earn_OBJ"
        )
    val referPolicy =
        navController.previousBackStackEntry?.savedStateHandle?.get<String>("REFER_POLIY")
    ReferAndEarnStatusDetailScreen(navController, stateData, referPolicy)
}

/** Content of the referral status destination in NavGraphRoutes. */
internal fun referAndEarnStatusDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    ReferEarnStatusDetailRoute(navController)
