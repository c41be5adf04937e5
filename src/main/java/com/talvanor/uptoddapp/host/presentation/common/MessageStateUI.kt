/*
 * Centres an optional looping animation over a grey message, in a full-width column with 24dp
 * above and below.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * A message under a Lottie animation, closing a list: the animation only shows when the list is
 * empty, otherwise just the message.
 */
@Composable
fun MessageStateUI(animationFile: Int, message: String, isEmpty: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp, horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When the list has items only the message is drawn, so the end of the list stays compact.
        if (isEmpty) {
            // The composition loads asynchronously and is null until ready, so the animation area
            // stays blank at first; it is requested only while isEmpty holds.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationFile))
            // Loops forever in a 160dp square.
            LottieAnimation(
                composition = composition,
                iterations = LottieConstants.IterateForever,
                modifier = Modifier.size(160.dp)
            )
        }
        // The message shows in both states and stays centred even when it wraps over several
        // lines.
        Text(
            text = message,
            fontFamily = mediumDmSans,
            fontSize = 14.sp,
            color = lightGreyColor,
            textAlign = TextAlign.Center
        )
    }
}
