/*
 * Fills a right triangle that spans the whole canvas in one solid color. isLeft chooses which top
 * corner holds the right angle, and the caller's modifier sets the size.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas

@Composable
fun TriangleScreen(
    isLeft: Boolean,
    color: Color,
    modifier: Modifier
) {
    Canvas(
        modifier = modifier,
        onDraw = {
            val path = Path().apply {
                // The right angle sits at the top-right corner. On a 100x50 canvas the points are
                // (100,0), (100,50) and (0,0), so the diagonal runs from bottom-right to top-left.
                if(isLeft){
                    moveTo(size.width,0f)
                    lineTo(size.width,size.height)
                    lineTo(0f,0f)
                    close()
                }else{
                    // The right angle sits at the top-left corner. On the same canvas the points
                    // are (0,0), (100,0) and (0,50).
                    moveTo(0f,0f)
                    lineTo(size.width,0f)
                    lineTo(0f,size.height)
                    close()
                }
            }
            drawIntoCanvas {
                // A new Paint is built on each draw with the given color, and its default fill
                // style fills the closed path.
                val paint = Paint().apply {
                    this.color = color
                }
                it.drawPath(path,paint)
            }
        }
    )
}
