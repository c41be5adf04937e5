/*
 * Adapts the community Q&A screen to a navigation destination. invoke takes the route's animation
 * scope and back-stack entry but ignores both, and shows CommunityQnAScreen with only the outer
 * NavController.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.ui.community.CommunityQnAScreen

class CommunityQnAContent (
    private val navOrgController: NavController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // No options other than the controller are passed, so CommunityQnAScreen runs with its own
        // defaults.
        val content: @Composable () -> Unit = {
            CommunityQnAScreen(
                controller = navOrgController
            )
        }
        content()
    }
}
