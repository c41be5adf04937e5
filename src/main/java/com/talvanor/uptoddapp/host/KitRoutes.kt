package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.domain.model.kitinfo.KitDeliveryProgres
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.KitDeliveryScreen
import com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.KitDetailScreen

/** The kit info screen (the home's Kit Delivery). */
internal fun kitTutorialDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val content = KitActivityDetailsDestination365(navController)
    return { entry -> content(this, entry) }
}

/** A kit's delivery progress, which the kit info screen left under "kit_delivery_pb" in its saved state. */
internal fun kitTutorialDeliveryContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        val progress = navController.previousBackStackEntry?.savedStateHandle?.get<List<KitDeliveryProgres>>("kit_delivery_pb")
        KitDeliveryScreen(navController, progress ?: emptyList())
    }

/** kitID of the kit detail route: the kit whose toys are shown. */
internal val kitToyDetailKitIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }

/** A kit's toys. */
internal fun kitTutorialToyDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> KitDetailScreen(navController, entry.arguments?.getString("kitID") ?: "") }
