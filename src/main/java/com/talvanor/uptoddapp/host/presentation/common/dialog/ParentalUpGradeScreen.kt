/*
 * Shows a white waiting screen with the Indigo900 loading animation centered, then after 1.5
 * seconds moves to premium onboarding for the given path. That route replaces the back stack
 * through navigateWithPopUpToEnd. A preview renders it with no controller.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.navigation.PremiumOnBoardingNavigation
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.theme.Indigo900
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme

import kotlinx.coroutines.delay

@Composable
fun ParentalUpGradeScreen(navController: NavController?, path: String) {
    val context = LocalContext.current
    // The route gets the application context, which outlives this screen's Activity.
    val applicationContext = context.applicationContext

    // The Unit key runs the effect once each time the screen enters composition. If the screen
    // leaves within 1500 ms, the coroutine is cancelled and no navigation happens.
    LaunchedEffect(Unit) {
        delay(1500)
        val route = PremiumOnBoardingNavigation(path, false, "PREMIUM_PROGRAM", applicationContext)
        // The safe call makes a null controller, as in the preview, just wait and do nothing.
        navController?.navigateWithPopUpToEnd(route)
    }

    Scaffold(containerColor = Color.White) { _ ->
        Box(Modifier.fillMaxSize().background(Color.White), Alignment.Center) {
            ButtonLoading(color = Indigo900)
        }
    }
}

@Preview
@Composable
private fun _prentalUpgrade() {
    TalvaNorTheme {
        // With a null controller and empty path, the delayed navigation never fires, so only the
        // loading screen shows.
        ParentalUpGradeScreen(null, "")
    }
}
