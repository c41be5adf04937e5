/*
 * Builds the premium program's tab shell: it owns a nested NavController, picks the starting
 * bottom-bar item set from the stored prenatal or postnatal stage, and renders AppNavHost inside a
 * Scaffold over a vertical gradient. On first composition it tags analytics with the program type
 * and user id, reads the system notification setting once, and on Android 13 and above asks the
 * hosting activity for notification permission. Each change of the nested route can swap the
 * bottom item set for postnatal users. Back presses pop the nested stack, or finish the activity
 * once it is empty.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import android.Manifest
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.talvanor.uptoddapp.host.TalvanorMainActivity
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.navigation.BottomNavItem
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.talvanor.uptoddapp.host.utils.getActivityOrNull

/**
 * The outer controller is only forwarded to AppNavHost; tab navigation here runs on the nested
 * controller created below.
 */
@Composable
fun PremiumProgramScreen(controller: NavController){
    val navController = rememberNavController()
    // Reading the back stack as state recomposes this screen, and reruns the route-keyed effect,
    // whenever the nested destination changes; it is null until the graph has a destination.
    val currentScreen = navController.currentBackStackEntryAsState().value?.destination?.route
    val context = LocalContext.current
    // Read once and then kept across recreation, so a later change to the stored value is not
    // picked up here. The login stores only a prenatal stage, so every other user is postnatal.
    var isPostnatal by rememberSaveable {
        mutableStateOf(
            TalvanorSharedPreferences.getInstance(context).preOrPostNatal != "PRENATAL"
        )
    }
    // The state object itself is kept, not a delegated value, because it is handed to the bottom
    // bar; a postnatal user starts on bottomNav1 and a prenatal one on bottomNavigationParental.
    val bottNavItemState = rememberSaveable {
        mutableStateOf(
            if (isPostnatal) {
                BottomNavItem.bottomNav1
            } else {
                BottomNavItem.bottomNavigationParental
            }
        )
    }
    var bottNavItem by bottNavItemState

    // Set by the bottom bar once the community tab has been opened.
    val isCommunityClickedState = rememberSaveable {
        mutableStateOf(
            false
        )
    }

    // null until the system notification setting has been read once
    var isNotificationEnable by rememberSaveable {
        mutableStateOf<Boolean?>(
            null
        )
    }

    var notificationCount by rememberSaveable {
        mutableLongStateOf(
            0L
        )
    }

    // Keyed on Unit, so it runs each time the screen enters composition, including after
    // recreation.
    LaunchedEffect(Unit){
        Firebase.analytics.setUserProperty("program_type","PREMIUM_PROGRAM")
        Firebase.analytics.setUserId(TalvanorSharedPreferences.getInstance(context).userId)
        // After recreation the saved flag is already true or false, so the setting is not read
        // again and the restored value is kept.
        if(isNotificationEnable==null) {
            isNotificationEnable = NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

        // POST_NOTIFICATIONS is a runtime permission only from API 33; the safe cast skips the
        // request when the context is not TalvanorMainActivity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (context as? TalvanorMainActivity)?.askPermission(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    // Reruns for each new route. Prenatal users return early, so their item set stays as first
    // chosen; for postnatal users Community's route selects bottomNav2, Home's selects bottomNav1,
    // and any other route leaves the current set.
    LaunchedEffect(currentScreen){
        setLogCat("TAG_CURRENT_ROUNT", "${currentScreen}")
        if (!isPostnatal)
            return@LaunchedEffect

        if(currentScreen== BottomNavItem.Community.route) {
            bottNavItem = BottomNavItem.bottomNav2

        }

        if(currentScreen== BottomNavItem.Home.route) {
            bottNavItem = BottomNavItem.bottomNav1

        }

    }

    // Enabled at all times, so it takes the back press here: with an earlier nested entry it pops
    // one, otherwise it finishes the activity without consulting the outer controller.
    BackHandler(true) {
        if (navController.previousBackStackEntry != null)
            navController.popBackStack()
        else
            context.getActivityOrNull()?.finish()
    }

    Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
        Scaffold(
            bottomBar = {
                PremiumProgramScreenKt_PremiumProgramScreen_4_1(
                    currentScreen ?: "", bottNavItemState, navController, isCommunityClickedState
                )()
            },
        ) { innerPadding ->
            Box(
                modifier = Modifier
            ) {
                // Drawn first and sized to the outer Box, it lies beneath the content column and
                // ignores innerPadding, so the gradient also reaches under the bottom bar.
                Box(
                    modifier = Modifier
                        .background(
                            Brush.verticalGradient(
                                colors = listOf(
                                    Color.White,
                                    pinkColor.copy(alpha = 0.2f)
                                )
                            )
                        )
                        .fillMaxSize()
                        .align(Alignment.TopStart)
                )
                // innerPadding here keeps the navigation content clear of the bottom bar.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                ) {
                    // isNotificationEnable can still be null on the first frame, before the launch
                    // effect has read the system setting.
                    AppNavHost(controller,
                        navController = navController,
                        premiumProgramData = null,
                        isNotificationEnable = isNotificationEnable
                    )
                }

            }

        }
    }
}

/**
 * Shown in the preview with a fresh controller; the LocalContext here is not a TalvanorMainActivity,
 * so the cast in the first LaunchedEffect would fail on Tiramisu and above.
 */
@Preview
@Composable
private fun PremiumProgramScreen() {
    TalvaNorTheme {
        // The preview passes a fresh controller as the outer one, while the screen still creates
        // its own nested controller.
        PremiumProgramScreen(controller = rememberNavController())
    }
}
