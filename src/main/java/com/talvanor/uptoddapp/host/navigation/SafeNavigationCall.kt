package com.talvanor.uptoddapp.host.navigation

import androidx.navigation.NavController

/** safeNavigation in the call form several click actions use (`safeNavigation(navController, route)`). */
fun safeNavigation(navController: NavController, targetRoute: String) = navController.safeNavigation(targetRoute)
