/*
 * Shows a thank-you screen after the user rates the app: a looping Lottie animation, two centred
 * lines of text, and a round share button that leads to the community post screen. The nullable
 * NavController is passed on to BackArrow and to the share button's click handler, and the click
 * handler checks it before navigating, so the screen also renders without a controller, as the
 * preview does. Clicking share builds an AppFeatureNavigation route, asks checkUserInput whether
 * to stop, and only then navigates.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorTipsBg
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.utils.checkUserInput

@Composable
fun ThankYouScreenFromAppRating(navController: NavController?) {

    // The composition is parsed from the raw resource asynchronously, so this delegated value is
    // null until loading finishes and the animation area stays empty until then.
    val lottieComposeAnimation by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.thank_you
        )
    )

    // IterateForever keeps progress cycling from 0 to 1 without end, so the animation replays for
    // as long as this screen stays in composition.
    val progress by animateLottieCompositionAsState(
        lottieComposeAnimation,
        iterations = LottieConstants.IterateForever
    )

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
        ) {
            BackArrow(navController)

            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Progress is passed as a lambda so the delegated state is read only when the
                // lambda is called, not here in the Column body, which keeps per-frame progress
                // changes from forcing this whole layout to recompose.
                LottieAnimation(
                    lottieComposeAnimation,
                    { progress },
                    modifier = Modifier
                        .size(320.dp)
                )

                Text(
                    text = "Thank you for rating Us",
                    modifier = Modifier.padding(top = 24.dp),
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        color = blackColor,
                        textAlign = TextAlign.Center
                    )
                )

                Text(
                    text = "We\u2019ll try our best to improve!",
                    style = TextStyle(
                        fontSize = 14.sp,
                        lineHeight = 24.sp,
                        fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500),
                        color = blackColor,
                        textAlign = TextAlign.Center
                    )
                )

                horizontalLine(0, 0, 0, 24)

                IconButton(
                    onClick = {
                        val route = AppFeatureNavigation("COMMUNITY_POST", null, navController = navController)

                        if (checkUserInput(route) || navController == null)
                            return@IconButton
                        navController.navigate(route)
                    },
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .background(color = colorTipsBg, shape = CircleShape)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_backedge_share),
                        contentDescription = null
                    )
                }

                // This caption is a separate composable outside the IconButton, so tapping the
                // text does not trigger the share navigation.
                Text(
                    text = "Share your progress on Community",
                    modifier = Modifier
                        .padding(top = 16.dp),
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500),
                        color = lightGreyColor,
                        lineHeight = 24.sp,
                    )
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun _thankyouScreenFromAppRating() {
    TalvaNorTheme {
        // Passing null here lets the preview render; a click on the share button then returns
        // early without navigating.
        ThankYouScreenFromAppRating(navController = null,)
    }
}
