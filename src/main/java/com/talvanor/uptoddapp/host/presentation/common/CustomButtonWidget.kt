/*
 * Wraps a Material3 button with a transparent container: while isLoading is true, taps are
 * ignored, a translucent white rounded background is added and a white ButtonLoading replaces the
 * caller's content; otherwise a tap calls listener.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.talvanor.uptoddapp.host.presentation.common.dialog.ButtonLoading

/**
 * The modifier has no default, so every caller must pass one; the loading background is chained
 * after it.
 */
@Composable
fun CustomButtonWidgetClicked(
    modifier: Modifier,
    isLoading: Boolean = false,
    listener:()->Unit,
    content : @Composable () -> Unit
){


    // The click guard and the content swap both read the same isLoading, so taps made during
    // loading never reach listener.
    androidx.compose.material3.Button(
        onClick = {
            if(!isLoading)
                listener()
        },
        modifier = if(!isLoading) modifier else modifier.background(
            color = Color.White.copy(alpha = 0.3f),
            shape = RoundedCornerShape(33.dp)
        ),
        // set customization parameters for the button
        colors = androidx.compose.material3.ButtonDefaults.buttonColors(
            containerColor = Color.Transparent
        ),
        // set the content of the button
        content = {
            if(isLoading) {
                ButtonLoading(Color.White)
            }
            else {
                // show the caller's content
                content()
            }
        })
}
