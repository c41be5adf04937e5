/*
 * Shows the last onboarding screen: a picture, a headline chosen from the stored subscription
 * type, a tagline, a footprint icon and a Continue button. One state flag drives the ending:
 * tapping Continue sets it, which swaps the static icon for an inflated view layout with the
 * footprint animation and fades the button out. A coroutine then waits five seconds before it
 * navigates to the premium onboarding destination. On first composition, analytics events fire
 * only when the subscription type is exactly "INTRO_PROGRAM".
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.onboardingfinal

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.navigation.NavController
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.TalvaNorActivityClass
import com.talvanor.uptoddapp.databinding.FinalOnbardingScreenLayoutBinding
import com.talvanor.uptoddapp.host.data.pref.TalvanorSharedPreferences
import com.talvanor.uptoddapp.host.navigation.PremiumOnBoardingNavigation
import com.talvanor.uptoddapp.host.navigation.navigateWithPopUpToEnd
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.analyics.MixPanelAnalyzed
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun FinalOnBoardingScreen(controller: NavController?) {
    val context = LocalContext.current

    // This is read straight from preferences on every recomposition and is not Compose state, so a
    // preference change alone does not redraw the screen.
    val subscriptionType = TalvanorSharedPreferences.getInstance(context).subscriptionType

    // Starts false and is only ever set to true in this code, so the icon swap and the button fade
    // happen once and never reverse while the screen is shown.
    var selectAnimation by remember { mutableStateOf(false) }

    val coroutineScope = rememberCoroutineScope()

    // The match ignores case, so "super_daily_program" gives the Super Daily headline, while any
    // other value, such as "INTRO_PROGRAM", gives the personalized one. remember keyed on
    // subscriptionType rebuilds the lambda when that value changes, and lazy runs it on the first
    // read of value.
    val finalOnBoardingScreenText = lazy(remember(subscriptionType) {
        {
            if (subscriptionType.equals("SUPER_DAILY_PROGRAM", ignoreCase = true)) {
                "Your Super Daily Program is ready"
            } else {
                "Your Personalized Program is ready"
            }
        }
    })

    // Keyed on Unit, so this runs once when the screen enters composition and not on
    // recompositions. Unlike the headline check, this comparison is exact and case-sensitive.
    LaunchedEffect(Unit) {
        if (subscriptionType == "INTRO_PROGRAM") {
            Firebase.analytics.logEvent("free_program_onboarding", null)
            // The safe call skips this event when the static logger is null.
            TalvaNorActivityClass.fbLogger?.logEvent("free_program_onboarding")
        }
    }

    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) {
        MixPanelAnalyzed(screenName = "ONBOARDING_FINAL")
        Column(
            modifier = Modifier.padding(it).fillMaxSize(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // This image and the lower column each get weight .5f, so they split the column's
            // height equally, and FillHeight scales the picture to the height of its half.
            Image(
                painter = painterResource(id = R.drawable.final_onboarding_item),
                contentDescription = "On Boarding Item",
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(.5f),
                contentScale = ContentScale.FillHeight
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(.5f),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = finalOnBoardingScreenText.value,
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontFamily = boldDmSans,
                        fontWeight = FontWeight(700),
                        color = blackColor,
                        textAlign = TextAlign.Center,
                    ),
                    modifier = Modifier.padding(start = 23.dp, end = 23.dp)
                )

                Text(
                    text = "Let’s start your baby’s Growth Journey!",
                    modifier = Modifier.padding(start = 74.dp, end = 74.dp),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = mediumDmSans,
                        fontWeight = FontWeight(500),
                        color = blackColor,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp,
                    )
                )


                if (!selectAnimation) {
                    Image(
                        painter = painterResource(id = R.drawable.footprint_ic),
                        contentDescription = "Foot Print Image",
                        modifier = Modifier.size(43.dp)
                    )
                } else {
                    // The factory inflates the layout when this branch first appears. update runs
                    // after inflation and again on recomposition, setting the animated drawable on
                    // gifImageView2.
                    AndroidViewBinding(
                        factory = FinalOnbardingScreenLayoutBinding::inflate,
                        update = {
                            gifImageView2.setImageResource(R.drawable.footprint_anim)
                        },
                    )
                }

                // Alpha hides the button but keeps its space in the layout, so the texts and
                // animation above do not move when the animation starts.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .alpha(if (selectAnimation) 0f else 1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    BlueButtonWidget("Continue", 0, 0, 0, 0) {
                        selectAnimation = true
                        // The scope from rememberCoroutineScope is cancelled if this screen leaves
                        // composition, so leaving within the 5000 ms wait means this navigation
                        // never runs.
                        coroutineScope.launch {
                            // Let the footprint animation play before moving on
                            delay(5000)
                            // With a null controller, as in the preview, the safe call skips
                            // navigation, and only the animation plays.
                            controller?.navigateWithPopUpToEnd(
                                PremiumOnBoardingNavigation("",
                                    true, subscriptionType, context)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Passes a null controller so the layout and animation render without navigating, and the
 * preferences are read through the preview's context.
 */
@Preview(showBackground = true)
@Composable
private fun _finalOnBoardingScreen() {
    TalvaNorTheme {
        FinalOnBoardingScreen(null)
    }
}
