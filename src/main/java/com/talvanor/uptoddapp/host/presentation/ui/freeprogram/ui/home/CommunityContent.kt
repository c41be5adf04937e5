/*
 * Adapts the community screen to a navigation destination. invoke accepts the animation scope and
 * back-stack entry that a route supplies, uses neither, and shows CommunityScreen driven by the
 * outer NavController with isBottomNav true.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.presentation.ui.community.CommunityScreen

class CommunityContent(
    private val navOrgController: NavController
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Building the screen as a local composable lambda and calling it at once draws the same
        // thing as calling CommunityScreen directly.
        val content: @Composable () -> Unit = {
            CommunityScreen(
                controller = navOrgController,
                isBottomNav = true
            )
        }
        content()
    }
}
