/*
 * Shows a one-page request for notification permission with two exits that both end in the same
 * navigation step. The allow button starts the system permission request through an activity
 * result launcher, and the launcher's callback moves on. The "Not now" button moves on straight
 * away. The destination is chosen from itemFlag each time goOn runs.
 */
package com.talvanor.uptoddapp.host.presentation.common.permission

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.UserProgramNavigation
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem

/**
 * Asks for the notification permission (Android 13+) on the way into the app. [itemFlag] tells
 * where the user came from: true after a login with onboarding done (the program's home comes
 * next), false during onboarding (the final onboarding step comes next). The user goes on either
 * way, whether the permission is granted, refused or skipped.
 */
@Composable
fun NotificationPermissionScreen(navController: NavController?, itemFlag: Boolean) {
    val context = LocalContext.current
    // Shared by the skip button and the permission result. A null navController makes it do
    // nothing.
    val goOn = {
        val next = if (itemFlag) UserProgramNavigation(context) else NavigationList.finalOnboarding
        navController?.navigateWithPopUpToEnd(next)
    }
    // The launcher is remembered across recompositions. Its callback ignores the granted flag, so
    // refusing leads on exactly as granting does.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        goOn()
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Texts are centred both by the column's alignment and by TextAlign, so wrapped lines
        // centre too.
        Text(
            text = "Stay in the loop",
            style = TextStyle(color = textColorTextItem, fontSize = 22.sp, fontFamily = boldDmSans, textAlign = TextAlign.Center)
        )
        Text(
            text = "Allow notifications to hear about your baby's daily activities, sessions and replies from our experts.",
            modifier = Modifier.padding(top = 12.dp, bottom = 24.dp),
            style = TextStyle(color = textColorTextItem, fontSize = 16.sp, fontFamily = mediumDmSans, textAlign = TextAlign.Center)
        )
        BlueButtonWidget(text = "Allow notifications", paddingStart = 0, paddingEnd = 0, paddingTop = 0, paddingBottom = 8) {
            // POST_NOTIFICATIONS is the Android 13 runtime permission. The answer comes back
            // through the launcher callback above, which calls goOn.
            launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
        // Skips the request entirely, so on this path the permission is never asked for.
        TextButton(onClick = { goOn() }) {
            Text(text = "Not now", style = TextStyle(color = textColorTextItem, fontSize = 14.sp, fontFamily = mediumDmSans))
        }
    }
}
