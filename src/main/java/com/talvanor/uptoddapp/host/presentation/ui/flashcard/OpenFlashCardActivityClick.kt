/*
 * Navigates to the flash card activity route with the toy id appended as a path segment, and does
 * nothing when no navigation controller is given.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.kitutorial.Toy
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

internal class OpenFlashCardActivityClick(
    private val navController: NavController?,
    private val toy: Toy?,
) : () -> Unit {
    override fun invoke() {
        // With a null toy, string templating appends the literal segment "null".
        navController?.safeNavigation(
            NavigationList.flashCardActivityScreen + "/${toy?.toyId}",
        )
    }
}
