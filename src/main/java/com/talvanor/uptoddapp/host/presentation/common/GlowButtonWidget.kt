/*
 * Provides two Compose banners. GlowingButton runs an endless 0-to-1 animation and reads it only
 * inside a Canvas draw block, so each frame redraws a translucent gradient sliding across a pink
 * pill that carries a centered title. WinnerAnnouncement lays out, in one row, a coin icon, a
 * scrolling text area with faded edges and an Explore action. In WinnerAnnouncement only the
 * Explore part passes taps to onClick. Both take their colors and fonts from the theme package.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.colorGreen
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.newWinnerDeclared
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor

/**
 * The caller's modifier comes first in the chain, so the fixed padding, width and height below are
 * added after whatever the caller sets. Because padding comes before clickable, the 12dp side
 * margins and 17dp top and bottom margins do not respond to taps. Only the 35dp-high pill does.
 */
@Composable
fun GlowingButton(title: String,modifier: Modifier = Modifier,onClick: () -> Unit) {
    val infiniteTransition = rememberInfiniteTransition(label = "")
    // With LinearEasing and Restart, the value climbs evenly from 0 to 1 every 1200ms and then
    // jumps back to 0. The gradient below is set up so that this jump cannot be seen.
    val gradientMovementFraction by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ), label = ""
    )

    // Box drawing the glowing button
    Box(
        modifier = modifier
            .padding(start = 12.dp, top = 17.dp, end = 12.dp, bottom = 17.dp)
            .fillMaxWidth()
            .height(35.dp)
            .clickable(onClick = onClick)
            .clip(RoundedCornerShape(33.dp))
            .background(pinkColor),
        contentAlignment = Alignment.TopStart
    ) {

        Canvas(modifier = Modifier.fillMaxSize()) {
            // This read of the animated value happens in the draw lambda, so each animation tick
            // only invalidates drawing and does not recompose the Box or Text.
            val gradientWidth = this.size.width * gradientMovementFraction
            // The list reads the same forwards and backwards: the first and last entries match,
            // the second and second-to-last match, and so on.
            val glowColors = listOf(
                Color(0xFFBFACAE),
                Color(0xFFBF4C56),
                Color(0xFFF33434),
                Color(0xFFBFACAE),
                Color(0xFFBFACAE),
                Color(0xFFF33434),
                Color(0xFFBF4C56),
                Color(0xFFBFACAE)
            )

            // The gradient always spans one full width, running right to left. For a 300px-wide
            // canvas, a fraction of 0 gives x=0 to x=-300, 0.5 gives 150 to -150, and 1 gives 300
            // to 0. Mirror tiling repeats every 600px, so the 300px shift reached at a fraction of
            // 1 shows the mirrored pattern. Because the color list is symmetric, that mirrored
            // pattern matches the start, and the restart is seamless.
            val glowBrush = Brush.linearGradient(
                colors = glowColors,
                start = Offset(gradientWidth, 0f),
                end = Offset(
                    this.size.width * (gradientMovementFraction - 1),
                    0f
                ),
                tileMode = TileMode.Mirror
            )
            // The rectangle extends 2dp past the top and bottom. The Box's rounded clip trims that
            // overshoot. At alpha 0.2 the gradient only tints the pink background.
            drawRect(
                brush = glowBrush,
                topLeft = Offset(-2.dp.toPx(), -2.dp.toPx()),
                size = Size(this.size.width+1.dp.toPx(), this.size.height + 4.dp.toPx()),
                alpha = 0.2f
            )

        }
        // Drawn after the Canvas, so the title sits above the glow layer.
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = boldDmSans,
                textAlign = TextAlign.Right,
            )
        )
    }
}

@Composable
fun WinnerAnnouncement(modifier: Modifier,text:String,onClick: () -> Unit){
    // The border and the background use the same 33dp corner shape, so the white fill stays inside
    // the outline.
    Box(modifier = modifier
        .border(2.dp, newWinnerDeclared, RoundedCornerShape(33.dp))
        .background(Color.White, RoundedCornerShape(33.dp)),
        contentAlignment = Alignment.Center

    ) {

        // IntrinsicSize.Min gives the row the height of its tallest child. This lets the
        // fillMaxHeight edge strips below match the text height and not stretch to the parent's
        // maximum.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(R.drawable.single_coin_new),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 10.dp, end = 0.dp)
                    .size(25.dp),
                contentScale = ContentScale.FillBounds
            )

            // After the icon takes its width, weights 1 and 0.35 divide the rest. With 270dp left,
            // this box gets 200dp and the Explore row gets 70dp.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {

                // basicMarquee animates only when the single line is wider than this box.
                // Int.MAX_VALUE iterations keep it running, with 5dp between repeats. maxLines = 1
                // makes long text overflow and scroll instead of wrapping.
                Text(
                    text = text,
                    modifier = Modifier.basicMarquee(
                        Int.MAX_VALUE,
                        spacing = MarqueeSpacing(5.dp)
                    ),
                    maxLines = 1,
                    style = TextStyle(
                        color = blackColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                        textAlign = TextAlign.Center,
                    )
                )

                // This strip and the next are declared after the text, so they draw over it. Each
                // is a 25dp translucent white strip that fades the scrolling text at the right and
                // left edges. Modifier.blur only has an effect on Android 12 and higher. On older
                // versions the strips stay solid.
                Box(
                    modifier = Modifier
                        .width(25.dp)
                        .fillMaxHeight().align(Alignment.TopEnd)
                        .background(Color.White.copy(0.9f))
                        .blur(radius = 20.dp)
                )

                Box(
                    modifier = Modifier
                        .width(25.dp)
                        .fillMaxHeight().align(Alignment.TopStart)
                        .background(Color.White.copy(0.9f))
                        .blur(radius = 20.dp), contentAlignment = Alignment.TopStart
                ) {}
            }

            // Only this part of the banner is clickable. The remembered interaction source and the
            // null indication remove the ripple. Padding comes before clickable, so the 10dp above
            // and below are not part of the tap area.
            Row(modifier =  Modifier.padding(top=10.dp,bottom=10.dp).weight(0.35f).clickable(interactionSource = remember { MutableInteractionSource()}, indication = null) {
                onClick.invoke()
            }, verticalAlignment = Alignment.CenterVertically)
            {
                Text(
                    text = "Explore",
                    color = colorGreen,
                    maxLines = 1,
                    style = TextStyle(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = boldDmSans,
                        textAlign = TextAlign.Center
                    )
                )
                // The tint draws the arrow in black whatever colors the drawable has, while the
                // label uses colorGreen.
                Image(
                    painter = painterResource(R.drawable.zdp_ic_arrow_right),
                    contentDescription = "",
                    modifier = Modifier
                        .size(18.dp)
                    ,
                    contentScale = ContentScale.FillBounds,
                    colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(Color.Black)
                )
            }
        }
    }
}
