/*
 * This is the single navigation host of the activity, whose graph NavGraphRoutes builds.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.talvanor.uptoddapp.host.navigation.NavigationList

/**
 * The activity's content: one NavHost over every destination that NavGraphRoutes registers,
 * starting at the splash screen.
 */
@Composable
fun TalvanorMainActivityContent(activity: TalvanorMainActivity) {
    // rememberNavController keeps one controller across recompositions. NavHost and NavGraphRoutes
    // share it, so every destination moves the same back stack.
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = NavigationList.splashScreen,
        builder = NavGraphRoutes(navController, activity)
    )
}
