/*
 * Shows the super daily program's home screen: an inner navigation host under a bottom bar, with a
 * spotlight tooltip walkthrough drawn over it. The bottom bar's item list switches with the
 * current inner route. ToolTipViewModel supplies the tooltip step index, and each change scrolls
 * that step's target into view and animates the spotlight onto it. On entry the screen runs
 * redirection on the outer controller, sets analytics user data and records once whether
 * notifications are enabled. The walkthrough is shown only when that record is true and the route
 * is Home.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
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

@Composable
fun SuperProgramHomeScreen(
    navOrgController: NavController
) {
    // This inner controller is the one the bottom bar, back handling and route tracking use,
    // separate from navOrgController.
    val navController = rememberNavController()
    val toolTipViewModel: ToolTipViewModel = viewModel()
    // Saveable, so the chosen bar list survives recreation until the route effect below replaces
    // it.
    val list = rememberSaveable {
        mutableStateOf(BottomNavItem.bottomNav1)
    }
    val isCommunityClicked = rememberSaveable {
        mutableStateOf(false)
    }
    val currentToolTipCount = toolTipViewModel.toolTipCount.collectAsState()
    val isToolTipDone = toolTipViewModel.isToolTipDone.collectAsState()
    val spotlightPosition = remember { Animatable(Offset.Zero, Offset.VectorConverter) }
    val context = LocalContext.current
    // null = not checked yet, true/false = already checked
    val isNotificationEnable = rememberSaveable {
        mutableStateOf<Boolean?>(null)
    }
    val entry = navController.currentBackStackEntryAsState().value
    val currentRoute = entry?.destination?.route
    // The same curve and 300 ms duration are used for the position and alpha specs, so the
    // spotlight animations move in step.
    val smartEasing = CubicBezierEasing(0.19f, 1.00f, 0.22f, 1.00f)
    val smartEaseSpec = tween<Offset>(300, easing = smartEasing)
    val sizeSpec = tween<Size>(300, easing = smartEasing)
    val spotlightSize = remember { Animatable(Size.Zero, Size.VectorConverter) }
    val spotlightAlpha = remember { Animatable(0f) }
    val alphaSpec = tween<Float>(300, easing = smartEasing)
    // Keyed on the step index; a value of -1 or less means no active step and nothing runs. The
    // index goes straight into getBuildScrollList, so it must be inside that list's range.
    LaunchedEffect(currentToolTipCount.value) {
        if (currentToolTipCount.value > -1) {
            // Alpha is snapped to 0 first so the spotlight stays hidden while the target scrolls
            // and the spotlight moves, then reappears after a 1 ms fade.
            spotlightAlpha.snapTo(0f)
            toolTipViewModel.getBuildScrollList()[currentToolTipCount.value].bringIntoView()
            // A step with no tooltip sends the spotlight to Offset.Zero.
            spotlightPosition.animateTo(toolTipViewModel.getToolTip(currentToolTipCount.value)?.offset ?: Offset.Zero, smartEaseSpec)
            spotlightAlpha.animateTo(1F, tween(1))
        }
    }

    // Starts at -1 and is handed to superProgramContent, which holds the only logic for it.
    val notificationCount = rememberSaveable { mutableLongStateOf(-1L) }
    LaunchedEffect(Unit) {
        navOrgController.doNotificationRedirection("SUPER_DAILY_PROGRAM")

        Firebase.analytics.setUserProperty("program_type", "SUPER_DAILY_PROGRAM")
        Firebase.analytics.setUserId(TalvanorSharedPreferences.getInstance(context).userId)

        // The null check means a value restored by rememberSaveable is not read again when this
        // effect reruns after recreation.
        if(isNotificationEnable.value==null){
            isNotificationEnable.value=
                NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    // Always enabled, so every back press lands here: pop the inner stack if it has a previous
    // entry, otherwise finish the hosting activity.
    BackHandler(true) {
        if (navController.previousBackStackEntry != null) {
            navController.popBackStack()
        } else {
            context.getActivityOrNull()?.finish()
        }
    }
    // Community selects bottomNav2 and Home selects bottomNav1; any other route keeps whichever
    // list was last set.
    LaunchedEffect(currentRoute) {
        setLogCat("TAG_CURRENT_ROUNT", currentRoute.toString())
        if (currentRoute == BottomNavItem.Community.route) {
            list.value = BottomNavItem.bottomNav2
        }
        if (currentRoute == BottomNavItem.Home.route) {
            list.value = BottomNavItem.bottomNav1
        }
    }


    Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
        // A null notification state counts as not enabled, so the walkthrough stays hidden until
        // the check finishes.
        val showTooltip = isToolTipDone.value == false && isNotificationEnable.value == true && currentRoute == BottomNavItem.Home.route
        Scaffold(bottomBar = { bottomNavBar( currentRoute ,list, navController, isCommunityClicked) }) {
            superProgramContent(navController, isNotificationEnable,navOrgController, toolTipViewModel, notificationCount, context, it)
        }
        // isLast is true at the final index, e.g. with 4 tooltips index 3. Both the error callback
        // and the trailing lambda end the walkthrough through toolTipDone.
        ShowCaseViewHandled(isVisible = showTooltip,
            position = spotlightPosition.value,
            size = toolTipViewModel.getToolTip(currentToolTipCount.value)?.size,
            isLast = if (currentToolTipCount.value == toolTipViewModel.showTooTipSize() - 1) true else false,
            alpha = spotlightAlpha.value,
            desc = toolTipViewModel.getToolTip(currentToolTipCount.value)?.desc ?: "",
            showOnTop = toolTipViewModel.getToolTip(currentToolTipCount.value)?.showOnTop ?: true,
            shapeItem = toolTipViewModel.getToolTip(currentToolTipCount.value)?.shape, next = {
                toolTipViewModel.toolTipNext(currentToolTipCount) {
                }

            }, error = {
                toolTipViewModel.toolTipDone()
            }) {
            toolTipViewModel.toolTipDone()
        }
    }

}
