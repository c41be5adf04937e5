package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.R

internal class CameraIconContent(
    private val thisBox: BoxScope
){
    @Composable
    operator fun invoke() {
        // Drawn in white and centred inside the enclosing box.
        Icon(
            painter = painterResource(id = R.drawable.zdp_ic_action_camera),
            contentDescription = "Camera",
            modifier = with(thisBox) {
                // The 4dp padding is applied before centring, so it insets the icon within the
                // box.
                Modifier
                    .padding(4.dp)
                    .align(Alignment.Center)
            },
            tint = Color.White
        )
    }
}
