/*
 * Navigates to the create-post route with no post attached, via safeNavigation; a missing
 * navigation controller makes the call do nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

/**
 * Opens the create-post screen without an existing post.
 */
class CreatePostNavigator(
    private val navController: NavController?
) : () -> Unit {
    override fun invoke() {
        if (navController != null) {
            // Kotlin turns the null operand into the text "null", so the route ends in /null.
            navController.safeNavigation(NavigationList.COMMUNITY_CREATE_POST + "/" + null)
        }
    }
}
