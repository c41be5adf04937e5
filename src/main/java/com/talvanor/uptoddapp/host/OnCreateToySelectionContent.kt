/*
 * Renders the toy-selection dialog destination from an isSecondKit flag, a JSON string array taken
 * from the back-stack entry's arguments, and a Data item left in the previous entry's saved state.
 * toysSelectionDialogContent adapts the class into the destination's receiver-style content
 * lambda.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.talvanor.uptoddapp.host.domain.model.onboarding.model.toyitem.Data
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.toysSelectionScreen.ToySelectionDialog

internal class OnCreateToySelectionContent(
    private val navController: NavHostController
) : (@Composable (AnimatedContentScope, NavBackStackEntry) -> Unit) {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // A missing bundle or key gives false.
        val isSecondKit = backStackEntry.arguments?.getBoolean("isSecondKit", false) ?: false
        // getString returns the "[]" default both when the key is missing and when the nullable
        // argument holds null, so either case decodes to an empty array.
        val selectedToyItemListJson = backStackEntry.arguments?.getString("selectedItem","[]") ?: "[]"
        // Gson turns ["a","b"] into a two-element Array<String>; text that is not a JSON array
        // throws here, during composition.
        val selectedToyList = Gson().fromJson(selectedToyItemListJson, Array<String>::class.java)
        // Item chosen on the previous screen, handed over through its saved state
        val myToySelectedItem = navController.previousBackStackEntry?.savedStateHandle?.get<Data>("my_toy_selected_item")

        // myToySelectedItem is null when there is no previous entry or that entry never stored the
        // key.
        ToySelectionDialog(navController,selectedToyList,myToySelectedItem, isSecondKit)
    }
}

/** Content of toysSelectionDialog/{selectedItem}/{isSecondKit} in NavGraphRoutes. */
internal fun toysSelectionDialogContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> OnCreateToySelectionContent(navController)(this, entry) }

/** The ids of the toys the user has, as a JSON array of strings, read with getString. */
internal val toysDialogSelectedItemArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }
internal val toysDialogIsSecondKitArg: NavArgumentBuilder.() -> Unit = TalvanorMainActivityOnCreateBoolArg143
