/*
 * Shows a full-screen white success screen with a looping Lottie animation, a bold title and a
 * centred description, then leaves it on its own after a pause. The only state is the animation's
 * loaded composition and its progress, which feed the animation view. A one-time effect started on
 * entry drives the navigation.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

import kotlinx.coroutines.delay

/**
 * With a null navController the timer still runs but nothing navigates, so the screen stays open.
 */
@Composable
fun SuccessScreenDialog(
    navController: NavController?,
    path:String?,
    title:String,
    desc:String
)
{
    // The composition loads from the raw resource and is null until loading finishes, so the
    // animation view shows nothing at first.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.thank_you))

    // Because iterations is IterateForever, progress cycles from 0 to 1 for as long as the screen
    // is shown.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = true,
        iterations = LottieConstants.IterateForever,
        speed = 1f
    )
    // Leave the screen after a short pause: go back, or move on to the given route
    LaunchedEffect(key1 = Unit) {
        // Keying on Unit starts the timer once per entry, and recomposition does not restart it;
        // if the screen leaves composition first, the coroutine is cancelled and no navigation
        // happens.
        delay(2500)
        if (path==null){
            navController?.popBackStack()
        }
        else{
            navController?.navigateWithPopUpToEnd(path)
        }
    }
    Scaffold(containerColor = Color.White) {
       // padding(it) applies the Scaffold's content insets before the column fills and centres its
       // children.
       Column(modifier = Modifier
           .padding(it)
           .fillMaxSize(),
           verticalArrangement = Arrangement.Center,
           horizontalAlignment = Alignment.CenterHorizontally) {
           // Progress is passed as a lambda, so each frame reads the current value instead of one
           // captured value.
           LottieAnimation(
               composition,
               { progress },
               modifier = Modifier.size(320.dp)
           )
           Text(text = title,modifier=Modifier.padding(top=20.dp),style= TextStyle(
               color= blackColor,
               fontSize = 20.sp,
               fontWeight = FontWeight(700),
               fontFamily = boldDmSans,
               textAlign = TextAlign.Center))
           // The two padding calls add up to 11dp on top and 32dp on each side.
           Text(text = desc,modifier=Modifier
               .padding(top = 11.dp)
               .padding(horizontal = 32.dp),style= TextStyle(
               color= blackColor,
               fontSize = 16.sp,
               fontWeight = FontWeight(500),
               fontFamily = mediumDmSans,
               textAlign = TextAlign.Center))

       }
    }
}
