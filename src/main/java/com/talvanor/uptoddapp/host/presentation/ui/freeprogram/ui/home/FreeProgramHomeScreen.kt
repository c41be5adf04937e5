/*
 * Hosts the free program's tab shell: a bottom bar, an inner NavHost of tab routes, and the
 * walkthrough overlay drawn over both. Startup work runs once: notification redirection on the
 * outer controller, analytics user properties, and a check of the system notification setting. The
 * current inner route picks the bottom bar's item set and decides whether the walkthrough shows.
 * The walkthrough's step comes from the tool tip view model's count, and the same view model is
 * handed to the home tab.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.navigation.doNotificationRedirection
import com.talvanor.uptoddapp.host.presentation.common.compoent.ShowCaseViewHandled
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.ToolTipViewModel
import com.talvanor.uptoddapp.host.utils.getActivityOrNull
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * Home of the free (intro) program: a bottom bar over an inner NavHost of its tabs. Screens opened
 * from a tab navigate on navOrgController, the app's own graph; the tabs switch on the inner one.
 */
@Composable
fun FreeProgramHomeScreen(navOrgController: NavController) {
    // The inner controller is separate from navOrgController. Only tab switches and back presses
    // go through it.
    val navController = rememberNavController()
    val toolTipViewModel: ToolTipViewModel = viewModel()
    // Starts as bottomNav1 and is changed only by the route effect below.
    val list = rememberSaveable { mutableStateOf(BottomNavItem.bottomNav1) }
    val isCommunityClicked = rememberSaveable { mutableStateOf(false) }
    // The count and the flags are handed to the home tab, which can update them.
    val notificationCount = rememberSaveable { mutableLongStateOf(0L) }
    val isNotificationEnable = rememberSaveable { mutableStateOf(false) }
    val currentToolTipCount = toolTipViewModel.toolTipCount.collectAsState()
    val toolTipDone = toolTipViewModel.isToolTipDone.collectAsState()
    // Unknown (null) counts as done, so the walkthrough shows only once the home has started it.
    val isToolTipDone = remember { derivedStateOf { toolTipDone.value != false } }
    val context = LocalContext.current
    // The route is empty until the inner graph has an entry. Reading currentBackStackEntryAsState
    // recomposes the screen after every navigation.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route ?: ""

    // Keyed on Unit, so redirection, analytics and the notification check run once each time the
    // screen enters composition.
    LaunchedEffect(Unit) {
        navOrgController.doNotificationRedirection("INTRO_PROGRAM")
        Firebase.analytics.setUserProperty("program_type", "INTRO_PROGRAM")
        Firebase.analytics.setUserId(TalvanorSharedPreferences.getInstance(context).userId)
        // Read only here, so the flag keeps its startup value until the screen is composed again.
        isNotificationEnable.value = NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    // Back pops the tabs while they have history, and otherwise closes the app.
    BackHandler(true) {
        // The inner stack has no previous entry only at its start route, for example Home right
        // after launch; back then finishes the Activity, or does nothing when no Activity is
        // found.
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            context.getActivityOrNull()?.finish()
        }
    }

    // Runs again after every inner navigation, because the route is the key.
    LaunchedEffect(currentRoute) {
        setLogCat("TAG_CURRENT_ROUNT", currentRoute)
        // Community shows the community tab set, Home the home set; other routes keep the current one.
        if (currentRoute == BottomNavItem.Community.route) list.value = BottomNavItem.bottomNav2
        if (currentRoute == BottomNavItem.Home.route) list.value = BottomNavItem.bottomNav1
    }

    Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
        Scaffold(
            bottomBar = { FreeProgramNavBarContent(currentRoute, list, navController, isCommunityClicked)() },
            containerColor = Color.White
        ) { padding ->
            NavHost(
                navController = navController,
                startDestination = BottomNavItem.Home.route,
                modifier = Modifier.padding(padding)
            ) {
                // Each tab's content function returns a composable lambda that is called right
                // away with the animation scope and the back stack entry.
                composable(BottomNavItem.Home.route) {
                    FreeHomeContent(
                        navOrgController, navController, toolTipViewModel, notificationCount,
                        isNotificationEnable, isToolTipDone, currentToolTipCount
                    )(this, it)
                }
                // BackArrows shares the "home" route with Home, so it needs no destination of its own.
                composable(BottomNavItem.Community.route) { CommunityContent(navOrgController)(this, it) }
                composable(BottomNavItem.AskQuery.route) { CommunityQnAContent(navOrgController)(this, it) }
                composable(BottomNavItem.Music.route) { FreeMusicContent(navOrgController)(this, it) }
                composable(BottomNavItem.FoodPlan.route) { EveryDayDietPlanContent(navOrgController)(this, it) }
                composable(BottomNavItem.Reels.route) { ReelsContent(navOrgController)(this, it) }
                composable(BottomNavItem.Shorts.route) { InShortArticlesContent(navOrgController)(this, it) }
            }
        }
        // getFreeToolTip gives the step for the current count, or null. isLast compares the count
        // with the last index, so with 5 steps, step 4 is the last.
        val toolTip = toolTipViewModel.getFreeToolTip(currentToolTipCount.value)
        val isLast = currentToolTipCount.value == toolTipViewModel.getFreeToolTip().size - 1
        // Finishing or skipping the walkthrough stores it as seen for good.
        val finish = {
            toolTipViewModel.setToolTipsFreeProgram(true)
            toolTipViewModel.setToolTipsFlg(true)
        }
        // Shows only while the walkthrough is not done and Home is the current route, so switching
        // tabs hides it without moving on a step. With no current step, it sits at Offset.Zero
        // with empty text.
        ShowCaseViewHandled(
            isVisible = !isToolTipDone.value && currentRoute == BottomNavItem.Home.route,
            position = toolTip?.offset ?: Offset.Zero,
            size = toolTip?.size,
            isLast = isLast,
            alpha = 1f,
            desc = toolTip?.desc ?: "",
            shapeItem = toolTip?.shape,
            showOnTop = toolTip?.showOnTop ?: true,
            next = { if (isLast) finish() else toolTipViewModel.nextToolTip() },
            // A target that cannot be highlighted is passed over.
            error = { if (isLast) finish() else toolTipViewModel.nextToolTip() },
            dismiss = finish
        )
    }
}
