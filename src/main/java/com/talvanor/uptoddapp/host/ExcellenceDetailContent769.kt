/*
 * Shows the detail screen for an Excellence that the previous back stack entry keeps as JSON under
 * "DATA_SET" in its saved state, decoding it with Gson each time it composes;
 * mustForExcellenceDetailContent adapts one instance to the nav graph's receiver lambda.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.google.gson.Gson
import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.Excellence
import com.talvanor.uptoddapp.host.presentation.ui.excellence.MustForExcellenceDetailScreen

private class ExcellenceDetailContent769(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // Retrieve Excellence from previous back stack entry
        val previousBackStackEntry = navController.previousBackStackEntry
        val savedStateHandle = previousBackStackEntry?.savedStateHandle
        // With no previous entry or no string under the key, "{}" is decoded, so no Excellence
        // field is filled from JSON.
        val excellenceJson = savedStateHandle?.get<String>("DATA_SET") ?: "{}"
        val excellence = Gson().fromJson(excellenceJson, Excellence::class.java)

        MustForExcellenceDetailScreen(controller = navController, excellence = excellence)
    }
}

/** The Must_FOR_EXCELLENCE_DETAIL route's content: the item the list left in its saved state. */
internal fun mustForExcellenceDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
    val content = ExcellenceDetailContent769(navController)
    // The lambda's receiver this is the AnimatedContentScope, passed on as the first argument.
    return { entry -> content(this, entry) }
}
