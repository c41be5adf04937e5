package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.toyitem.Toy
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail.DeliveryDetailScreen

/**
 * Content of deliveryDetail/{isSecondKit} in NavGraphRoutes: the kit's delivery address. A next kit
 * gets its toys from the confirmation's saved state ("my_toy_selected_item_2"); onboarding has none.
 */
internal fun deliveryDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        DeliveryDetailScreen(
            navController,
            entry.arguments?.getBoolean("isSecondKit", false) ?: false,
            navController.previousBackStackEntry?.savedStateHandle?.get<List<Toy>>("my_toy_selected_item_2") ?: emptyList()
        )
    }

/** deliveryDetail/{isSecondKit}: true for the next kit, false during onboarding. */
internal val deliveryIsSecondKitArg: NavArgumentBuilder.() -> Unit = TalvanorMainActivityOnCreateBoolArg143
