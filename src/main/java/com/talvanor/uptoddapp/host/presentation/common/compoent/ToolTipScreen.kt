/*
 * Draws a full-screen walkthrough overlay over one target element: a 70% black scrim with a
 * glowing cut-out around the target, plus a tooltip bubble with the step text and Skip and
 * Next/Finish buttons. The caller passes the target's top-left position and size in pixels. From
 * those the function derives the target's center, picks a circle or rounded-rectangle cut-out, and
 * places the tooltip above or below the target according to showOnTop. Skip calls dismiss, the
 * main button calls next, and a target with a negative top edge calls error instead of drawing
 * anything.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asComposePaint
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import kotlin.math.abs

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.elevatedShadow
import com.talvanor.uptoddapp.host.presentation.theme.colorBntShowCase
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * The cut-out and glow are drawn only when alpha equals exactly 1f; any other value, such as
 * 0.99f, leaves a plain scrim with the tooltip still shown.
 */
@Composable
fun ShowCaseViewHandled(
    isVisible: Boolean,
    position: Offset, // Top-left position of the target
    size: Size?,      // Size of the target
    isLast: Boolean,
    alpha: Float,
    desc: String,
    shapeItem: ProcessShape?,
    showOnTop: Boolean,
    next:()->Unit={},
    error:()->Unit,
    dismiss:()->Unit
) {
    // After this check size is smart-cast to non-null, so the rest of the function reads its width
    // and height directly; a null size renders nothing and does not call error.
    if (!isVisible || size == null) return

    val density = LocalDensity.current

    // Center of the target
    val center = Offset(position.x + size.width / 2, position.y + size.height / 2)

    // A target whose top edge is above the screen goes to error with nothing drawn, even when its
    // center is visible; for example, position.y = -20 with height 100 gives center.y = 30, but
    // error is still called.
    if(center.y< 0f || position.y < 0f){
        error()
        return
    }
    // An explicit shapeItem wins. Otherwise the shape is RECTANGLE when the target is wide or
    // nearly square, and CIRCLE in other cases: 300×100 gives 300 > 150, so RECTANGLE; 80×80.4
    // differs by 0.4 < 1, so RECTANGLE; 80×100 gives CIRCLE.
    val shape = shapeItem ?:if (size.width > size.height * 1.5f || abs(size.width-size.height)<1) ProcessShape.RECTANGLE else ProcessShape.CIRCLE
    setLogCat("TAG_SHAPE_ITEM","ShowCaseViewHandled: ${shape.name}")
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                // Keeps listening to pointer events on the overlay
                awaitPointerEventScope {
                    while (true) {
                        // The loop only suspends on each event without consuming it, and because
                        // the key is Unit it is never restarted while the overlay stays composed.
                        awaitPointerEvent()
                    }
                }
            }
    ) {
        Canvas(
            modifier = Modifier
                .matchParentSize()
                .graphicsLayer {
                    // Offscreen compositing gives the canvas its own buffer, so the DstOut draws
                    // below erase only this layer's scrim and leave the content beneath showing
                    // through the hole.
                    compositingStrategy = CompositingStrategy.Offscreen
                    clip = false // Prevent clipping the shadow
                }
        ) {
            // Draw dark background
            drawRect(
                color = Color.Black.copy(alpha = 0.7f), // Dark overlay
                size = this.size
            )

            if(alpha==1f){

                // Draw shadow (elevation effect)
                drawContext.canvas.apply {
                    // The framework Paint is used for setShadowLayer. Setting alpha to 255
                    // replaces the 100 passed to argb, so the fill and the shadow color read from
                    // color are both opaque white.
                    val paint = android.graphics.Paint().apply{

                        isAntiAlias = true
                        color = android.graphics.Color.argb(
                            (100), // Alpha (opacity)
                            255, 255, 255 // Shadow color (white)
                        )
                        this.alpha = 255
                        setShadowLayer(
                            40f, // Shadow radius
                            0f, // X offset
                            0f, // Y offset
                            color // Shadow uses the paint color
                        )
                    }
                    // Draw the elevated shadow
                    save()
                    // The glow shape is drawn first and the hole is then erased over it, so only
                    // the part beyond the hole survives. For a circle the glow has the same radius
                    // as the hole, 0.6 × maxDimension (a 100×60 target gives 60), so only the 40px
                    // blur shows. For a rectangle the glow extends 16px past each edge, so a solid
                    // band plus blur remains.
                    when (shape) {
                        ProcessShape.CIRCLE -> {
                            drawCircle(
                                center = center,
                                radius = size.maxDimension * .6f, // Shadow radius
                                paint = paint.asComposePaint()
                            )
                        }
                        ProcessShape.RECTANGLE -> {
                            drawRoundRect(
                                left = position.x - 16, // X position
                                top = position.y - 16, // Y position
                                right = position.x + size.width + 16, // Right position
                                bottom = position.y+ size.height + 16, // Bottom position
                                radiusX = 32f, // X radius for corners
                                radiusY = 32f, // Y radius for corners
                                paint = paint.asComposePaint()
                            )
                        }
                    }
                    // The restore matches the save above, so the canvas state used for the glow
                    // does not carry over into the DstOut draws.
                    restore()
                }

                // Draw highlight (clear area for element)
                when (shape) {
                    // The radius matches the glow circle exactly; changing one without the other
                    // changes the visible ring.
                    ProcessShape.CIRCLE -> {
                        drawCircle(
                            color = Color.White,
                            radius = size.maxDimension * .6f,
                            center = center,
                            blendMode = BlendMode.DstOut // Make the area transparent
                        )
                    }
                    // The hole covers exactly the target's bounds, unlike the glow, which is 16px
                    // larger on each side.
                    ProcessShape.RECTANGLE -> {
                        drawRoundRect(
                            color = Color.White,
                            topLeft = position, // Use top-left corner for the rectangle
                            size = size,
                            cornerRadius = CornerRadius(32f, 32f), // Rounded corners
                            blendMode = BlendMode.DstOut
                        )
                    }
                }

            }

        }

        // In the above case the tooltip's top is the target's top converted from pixels to dp
        // minus 140dp, floored at 16dp. At density 3, y = 600px gives 200 − 140 = 60dp, and y =
        // 300px gives −40, which is raised to 16dp. In the below case the top is the target's
        // bottom edge: center.y + height/2, so y = 300 and height 90 give 390px, or 130dp.
        val adjustedOffset = with(density) { position.y.toDp() } - 140.dp

        // Tooltip, placed above the target when showOnTop, otherwise below it
        Column(
            modifier = Modifier
                .thenIf(showOnTop, Modifier.padding(top = adjustedOffset.coerceAtLeast(16.dp)))
                .thenIf(!showOnTop, Modifier.padding(top = with(density) { (center.y + size.height / 2).toDp() } + 0.dp))
                .align(Alignment.TopCenter)
                .padding(16.dp)
        ) {
            Box(contentAlignment = Alignment.TopStart) {
                // With a width of 100dp and this aspect ratio, the avatar is about 89.7dp tall.
                Image(
                    painter = painterResource(id = R.drawable.walkthrough_avtar),
                    contentDescription = "Walk Through",
                    modifier = Modifier
                        .width(100.dp)
                        .zIndex(1.0f)
                        .aspectRatio(1.1142857f)
                )

            }
            // The bubble row starts 70dp in, which falls inside the avatar's 100dp width.
            Row(
                modifier = Modifier
                    .padding(start = 70.dp)
                    .zIndex(2.0f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top // Align items at the top
            ) {
                // This 18×14dp piece sits at the bubble's left edge, centered vertically against
                // it.
                CustomCurvedShape(
                    modifier = Modifier
                        .size(width = 18.dp, height = 14.dp)
                        .align(Alignment.CenterVertically) // Align vertically to the desired position
                )

                Column(
                    modifier = Modifier
                        .background(Color.White, RoundedCornerShape(12.dp))
                        .padding(10.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {


                    Text(
                        text = desc,
                        style = TextStyle(
                            fontWeight = FontWeight(500),
                            fontSize = 13.sp,
                            fontFamily = mediumDmSans,
                            color = Color.Black,
                        )
                    )
                    Row(
                        modifier = Modifier.align(Alignment.End),
                        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.End),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // Skip appears only before the last step and calls dismiss rather than
                        // next.
                        if (!isLast) Box(modifier = Modifier
                            .elevatedShadow(Color.Black.copy(alpha = 0.3f), 4.dp, 4.dp, 8.dp)
                            .background(colorBntShowCase, shape = RoundedCornerShape(4.dp))
                            .clickable(onClick = dismiss)
                            .padding(4.dp)){
                            Text(
                                text = "Skip",
                                modifier = Modifier.padding(end = 8.dp),
                                style = TextStyle(
                                    fontWeight = FontWeight(500),
                                    fontSize = 12.sp,
                                    color = White
                                )
                            )
                        }
                        // The main button always calls next; because next defaults to an empty
                        // lambda, a caller that omits it gets a button that does nothing.
                        Box(modifier = Modifier
                            .elevatedShadow(Color.Black.copy(alpha = 0.3f), 4.dp, 4.dp, 8.dp)
                            .background(colorBntShowCase, shape = RoundedCornerShape(4.dp))
                            .clickable(onClick = next)
                        ){

                            Row(
                            modifier = Modifier
                                .padding(
                                    vertical = 0.dp,
                                    horizontal = 4.dp
                                ),
                            horizontalArrangement = Arrangement.spacedBy(
                                2.dp
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {

                            // On the last step the label becomes Finish, and the arrow below is
                            // dropped.
                            Text(
                                text = if (isLast) "Finish" else "Next",
                                modifier = Modifier.padding(4.dp),
                                style = TextStyle(
                                    fontWeight = FontWeight(500),
                                    fontSize = 12.sp,
                                    color = White
                                )
                            )
                            // The back-arrow drawable is turned 180° so that it points forward,
                            // next to the Next label.
                            if (!isLast) Icon(
                                painter = painterResource(id = R.drawable.zdp_ic_arrow_back),
                                contentDescription = "Back_Arrow",
                                modifier = Modifier
                                    .rotate(-180f)
                                    .size(11.dp),
                                tint = White
                            )
                        }
                    }}
                }

            }
        }
    }
}
