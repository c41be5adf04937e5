/*
 * Shows a success screen that plays a Lottie animation once and then moves on to the next screen.
 * The animation's progress is read inside the LottieAnimation progress lambda, and the first frame
 * that reports full progress launches a coroutine from the screen's scope. That coroutine waits
 * briefly and then navigates with navigateWithPopUpToEnd, to a target chosen by isResetPassword.
 * An AtomicBoolean kept across recompositions makes sure that navigation is launched at most once.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.logincompletion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

/**
 * When navController is null, the safe calls skip navigation, so the screen still shows and
 * animates but never leaves.
 */
@Composable
fun LoginCompletionScreen(
    navController: NavController?,
    isResetPassword: Boolean,
) {
    // Until the raw resource has loaded, the composition is null and the animation has nothing to
    // draw, so progress cannot reach 1f before loading finishes.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.success_login)
    )

    // With the default single iteration, progress runs from 0f to 1f once and then stays at 1f,
    // which is the value the navigation check waits for.
    val progress by animateLottieCompositionAsState(composition)

    // The scope is tied to this composable, so if the screen leaves composition during the delay,
    // the coroutine is cancelled and no navigation happens.
    val scope = rememberCoroutineScope()

    // Set once the delayed navigation has been launched, so it is launched only once.
    val navigationStarted = remember { AtomicBoolean(false) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) {
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LottieAnimation(
                composition = composition,
                progress = {
                    // Once the animation has finished, navigate on after a short pause
                    if (progress == 1f && !navigationStarted.getAndSet(true)) {
                        // The progress lambda can run on every frame while progress stays at 1f,
                        // so the flag lets only the first of those frames launch the coroutine.
                        scope.launch {
                            // This is a pause of 500 milliseconds after the animation ends, so the
                            // finished frame stays visible before the screen changes.
                            delay(500)
                            // After a password reset the user is sent back to the login screen,
                            // and after any other completion to the premium home screen.
                            if (isResetPassword) {
                                navController?.navigateWithPopUpToEnd(NavigationList.LoginScreen)
                            } else {
                                navController?.navigateWithPopUpToEnd(NavigationList.premiumHomeScreen)
                            }

                        }
                    }
                    progress
                },
                modifier = Modifier.size(120.dp)
            )
            // The message is fixed and does not depend on isResetPassword.
            Text(
                text = "You have Successfully\nchanged your Password ",
                modifier = Modifier.padding(top = 14.dp),
                style = TextStyle(
                    color = blackColor,
                    fontSize = 20.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = boldDmSans,
                    textAlign = TextAlign.Center,
                    lineHeight = 30.sp
                )
            )
        }
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun _LoginCompletedSection() {
    TalvaNorTheme {

    }
}
