/*
 * Compose content that draws a white camera icon, scaled to 1.5 times its size and centered in the
 * enclosing Box. It keeps the BoxScope because align is only available inside that scope.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.talvanor.uptoddapp.R

internal class CameraIconContent(
    private val boxScope: BoxScope
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(id = R.drawable.zdp_ic_action_camera),
            contentDescription = "Camera",
            modifier = with(boxScope) {
                Modifier
                    .scale(1.5f)
                    .align(Alignment.Center)
            },
            tint = Color.White
        )
    }
}
