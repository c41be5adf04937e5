/*
 * Draws a white curved wedge sized by the caller's modifier.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

/**
 * The tail of the walkthrough's speech bubble: a white wedge whose upper edge curves from the
 * bubble's side (right) to the tip (left), filling the size the caller gives it.
 */
@Composable
fun CustomCurvedShape(modifier: Modifier = Modifier) {
    Canvas(modifier = modifier) {
        val path = Path().apply {
            moveTo(size.width, 0f)
            // For a 100 by 40 canvas, the edge runs from (100,0) toward the control point (40,4)
            // and ends at the tip (0,20). The second curve mirrors it down to (100,40), and close
            // draws the straight right side.
            quadraticTo(size.width * 0.4f, size.height * 0.1f, 0f, size.height * 0.5f)
            quadraticTo(size.width * 0.4f, size.height * 0.9f, size.width, size.height)
            close()
        }
        drawPath(path, Color.White)
    }
}
