/*
 * Shows a looping loading animation from a bundled Lottie file, recolored to one caller-chosen
 * color and centered horizontally in a column. The composition loads from a raw resource, a
 * progress state loops it forever, and a dynamic color-filter property overrides the colors of
 * every layer before the animation is drawn. Callers can resize both the outer column (full width
 * by default) and the animation box (120 by 50 dp by default).
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.talvanor.uptoddapp.R

@Composable
fun ButtonLoading(
    color: Color,
    modifier: Modifier = Modifier.fillMaxWidth(),
    lottieModifier : Modifier = Modifier
        .width(120.dp)
        .height(50.dp)
) {

    // The composition is null until the resource has loaded, and LottieAnimation draws nothing
    // until then, so the first frames can be empty.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.btn_loading))
    // IterateForever makes progress loop from 0 to 1 with no end, so the animation stops only when
    // this composable leaves composition.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )

    // The "**" key path matches every layer, and SRC blending replaces each drawn pixel's color
    // with the given color, so the whole animation shows as one flat color whatever its own colors
    // are.
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                color.toArgb(), BlendModeCompat.SRC
            ),
            keyPath = arrayOf("**")
        )
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Passing progress as a lambda lets each frame read the animated value when drawing.
        // FillWidth scales the animation to the box's width, 120 dp by default.
        LottieAnimation(
            composition = composition  ,
            modifier = lottieModifier,
            dynamicProperties = dynamicProperties,
            progress = { progress },
            alignment = Alignment.Center,
            contentScale = ContentScale.FillWidth
        )
    }
}
