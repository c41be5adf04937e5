/*
 * Shows a full-screen quiz completion screen with a top bar holding a back button and a coin
 * counter, a centred trophy with a congratulation message and the given title, and a button pinned
 * to the bottom. On first composition, an effect waits 800 ms and then sets one flag. That flag
 * enlarges the coin icon and the counter to 1.5x and widens their spacing. The effect then starts
 * a coin sound and adds the earned coins to the counter. After another 1000 ms it stops the sound
 * and clears the flag. Both buttons only pop the navigation back stack, so a null controller
 * leaves them inert.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superquiz

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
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
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.linearBlueButton
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.utils.audio.AudioPlay
import kotlinx.coroutines.delay

/**
 * Both totalCoins and coins go through toInt, so they must be plain decimal integers; a value such
 * as "" or "40 coins" throws NumberFormatException while composing. With "100" and "40" the
 * counter starts at 100 and ends at 140.
 */
@Composable
fun QuizSuccessDialog(
    title: String,
    totalCoins: String,
    coins: String,
    controller: NavController?,
) {
    // This single flag drives both scale animations and the spacing of the coin row, so all three
    // change together.
    var isAnimationIsStarted by remember {
        mutableStateOf(false)
    }
    // The remember has no key, so totalCoins is read only on the first composition; a later caller
    // value does not reset the counter.
    var totalCoinsValue by remember {
        mutableIntStateOf(totalCoins.toInt())
    }
    // Each scale animates between 1f and 1.5f whenever the flag flips. The text and the icon get
    // separate states.
    val floatSacleTextValue by animateFloatAsState(
        targetValue = if (isAnimationIsStarted) 1.5f else 1f,
        label = ""
    )
    val floatScaleCoinsValue by animateFloatAsState(
        targetValue = if (isAnimationIsStarted) 1.5f else 1f,
        label = ""
    )

    // This is not remembered, so each recomposition builds a new AudioPlay. The effect below keeps
    // using the instance captured on the first composition.
    val play = AudioPlay(LocalContext.current)

    // Plays the coin sound and adds the earned coins to the counter once the dialog appears
    LaunchedEffect(Unit) {
        // The pause lets the screen appear at normal size before the coins are counted.
        delay(800)
        isAnimationIsStarted = true
        play.initAudio(R.raw.coin_collection)
        // Nothing suspends between increments, so recomposition sees only the final total: 100
        // jumps straight to 140. A coins value of 0 or less gives an empty range and leaves the
        // total unchanged.
        for (i in 1..coins.toInt()) {
            totalCoinsValue += 1
        }
        // The sound and the enlarged state last 1000 ms and are then undone, in that order.
        delay(1000)
        play.stopAudio()
        isAnimationIsStarted = false
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = Color.White
    ) {
        // The scaffold's inner padding is applied before the gradient background, so the gradient
        // covers only the area inside the insets.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .background(linearBlueButton)
        ) {

            // SpaceBetween pushes the back button to the start and the coin group to the end,
            // where the 16 dp end padding applies.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, end = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                BackButton(modifier = Modifier.padding(start = 16.dp)) { controller?.popBackStack() }
                // The spacing switches between 8 dp and 24 dp with the flag without animating,
                // unlike the scales beside it.
                Row(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    horizontalArrangement = Arrangement.spacedBy(
                        if (isAnimationIsStarted) 24.dp else 8.dp
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_coins_file),
                        contentDescription = "Icons",
                        contentScale = ContentScale.Fit,
                        modifier = Modifier
                            .scale(floatScaleCoinsValue)
                            .size(32.dp)
                    )
                    // This is the same material3 Text as the imported one, written with its full
                    // name.
                    androidx.compose.material3.Text(
                        text = totalCoinsValue.toString(),
                        modifier = Modifier.scale(floatSacleTextValue),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 16.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = boldDmSans,
                            lineHeight = 24.sp,
                        )
                    )
                }
            }
            // The centred column and the bottom column share this Box, so on a short screen the
            // button can overlap the message.
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.winner_cup),
                        contentDescription = "Winner Cup",
                        modifier = Modifier
                            .width(138.dp)
                            .height(116.dp)
                    )
                    Text(
                        text = "Congratulations!",
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = boldDmSans,
                            textAlign = TextAlign.Center,
                        )
                    )
                    Text(
                        text = "You have completed the Quiz",
                        style = TextStyle(
                            color = Color(0xFFFFFFFF),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans,
                            lineHeight = 24.sp,
                            textAlign = TextAlign.Center,
                        )
                    )
                    horizontalLine(44, 44, 16, 16)
                    // The caller's title is shown as given, below the divider, in the largest text
                    // on the screen.
                    Text(
                        text = title,
                        style = TextStyle(
                            color = Color(0xFFFFFFFF),
                            fontSize = 22.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = mediumDmSans,
                            lineHeight = 24.sp,
                            textAlign = TextAlign.Center
                        ),
                    )
                }
                Column(
                    modifier = Modifier
                        .padding(bottom = 24.dp, start = 16.dp, end = 16.dp)
                        .align(Alignment.BottomCenter)
                ) {
                    // The listener pops the back stack, the same as the back button, returning to
                    // the previous destination.
                    BlueButtonWidget(
                        text = "View Answer",
                        0,
                        0,
                        0,
                        0,
                        innerPaddingTop = 10,
                        innerPaddingBottom = 10,
                        listener = { controller?.popBackStack() },
                        textColor = Color.White,
                        buttonColor = blueButtonColor,
                    )
                }

            }
        }
    }
}

/**
 * Draws a 32 dp white circle holding a back arrow tinted with the button colour, and forwards
 * clicks to onClick. The caller's modifier comes first in the chain, so padding passed in sits
 * outside the white circle.
 */
@Composable
private fun BackButton(modifier: Modifier, onClick: () -> Unit) {
    IconButton(
        modifier = modifier
            .background(Color.White, CircleShape)
            .size(32.dp),
        onClick = { onClick() },
        content = {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "",
                tint = blueButtonColor
            )
        }
    )
}

/**
 * The preview passes a null controller, so both buttons do nothing, and the counter goes from 100
 * to 140.
 */
@Preview(showBackground = true, locale = "en")
@Composable
private fun _quize_Success() {
    TalvaNorTheme() {
        QuizSuccessDialog("Pediatrician", "100", "40",null)
    }
}
