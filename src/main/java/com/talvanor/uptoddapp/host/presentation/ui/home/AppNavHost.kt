/*
 * Builds the tab host's shared state, picks the start tab, and leaves the destinations to
 * PremiumProgramNavGraph.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.navigation.BottomNavItem

/**
 * The premium home's tabs: a NavHost on navController (the bottom bar's controller) whose
 * destinations PremiumProgramNavGraph registers. A postnatal user starts on the home tab, a
 * prenatal one on the parental home tab, as the bottom bar's tab set does. premiumProgramData is
 * not read: the tabs load their own data.
 */
@Composable
fun AppNavHost(
    navOrgController: NavController,
    navController: NavHostController,
    premiumProgramData: Any?,
    isNotificationEnable: Boolean?,
) {
    val context = LocalContext.current
    // rememberSaveable keeps the unread count, starting at 0, across configuration changes and
    // recreation; the graph gets this same state object.
    val notificationCount = rememberSaveable { mutableLongStateOf(0L) }
    // Created once and rewritten on every recomposition at the next line, so the graph, built with
    // this one State, always reads the current isNotificationEnable.
    val isNotificationEnableState = remember { mutableStateOf(isNotificationEnable) }
    isNotificationEnableState.value = isNotificationEnable
    // Read from preferences on the first composition only; any value other than "PRENATAL" counts
    // as postnatal and starts on the home tab.
    val isPostnatal = remember { TalvanorSharedPreferences.getInstance(context).preOrPostNatal != "PRENATAL" }
    NavHost(
        navController = navController,
        startDestination = if (isPostnatal) BottomNavItem.Home.route else BottomNavItem.HomePrenatal.route,
        builder = PremiumProgramNavGraph(navOrgController, navController, notificationCount, isNotificationEnableState)
    )
}
