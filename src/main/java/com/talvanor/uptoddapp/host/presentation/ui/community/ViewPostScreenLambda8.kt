/*
 * Draws the same white-tinted send icon as ViewPostScreenLambda3, with the same "Share
 * Information" description; the two are separate values with identical content.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.talvanor.uptoddapp.R

val ViewPostScreenLambda8: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.zdp_ic_action_send),
        contentDescription = "Share Information",
        tint = Color.White,
    )
}
