package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.DevelopmentTrackerScreenDetail

class OnCreateDevelopmentTrackerDetail490(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) {

    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, it: NavBackStackEntry) {
        // Both arguments must be present in the back-stack entry, or the !! throws a
        // NullPointerException while composing.
        val babyId = it.arguments?.getString("babyID")!!
        // Keys are case-sensitive, so "reportID" must match the route's argument name exactly.
        val reportId = it.arguments?.getString("reportID")!!
        DevelopmentTrackerScreenDetail(navController, babyId, reportId)
    }
}
