/*
 * Shows a full-screen "update required" prompt with a looping Lottie animation, a title and
 * message, and an Update button. The animation's composition and progress are remembered across
 * recompositions. The button sends the user onward through updatePlayStoreNavigation on the
 * current Android context.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans
import com.talvanor.uptoddapp.host.utils.updatePlayStoreNavigation

@Composable
fun UpdateScreen() {

    // The composition loads asynchronously, so composition.value is null at first and
    // LottieAnimation draws nothing until the raw resource is parsed.
    val composition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.update_app))
    // IterateForever makes progress cycle from 0 to 1 repeatedly, so the animation loops for as
    // long as this screen stays composed.
    val progress by animateLottieCompositionAsState(
        composition = composition.value,
        iterations = LottieConstants.IterateForever
    )
    // The context is read here because LocalContext.current can only be read during composition,
    // not inside the click lambda.
    val context = LocalContext.current
    
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { innerPadding->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.SpaceEvenly
        ) {

            // Progress is passed as a lambda so it is read at draw time rather than forcing a
            // recomposition on every animation frame.
            LottieAnimation(
                composition = composition.value,
                progress = { progress },
                modifier = Modifier
                    .size(380.dp)
            )

            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(14.dp)
            ) {

                Text(
                    text = "App Update Required",
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans
                    )
                )

                // The embedded newline forces a two-line message, and each line is centered by
                // TextAlign.Center.
                Text(
                    text = "A new version is released\nPlease update to discover new features",
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = regularDmSans,
                        textAlign = TextAlign.Center
                    )
                )


            }

            // A weighted child absorbs all leftover height, so SpaceEvenly has no free space left
            // to spread, and the button is pushed to the bottom.
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )

            // The click listener only delegates to updatePlayStoreNavigation.
            BlueButtonWidget(
                "Update",
                16,
                16,
                0,
                16,
                listener = {
                    context.updatePlayStoreNavigation()
                }
            )

        }
    }

}
