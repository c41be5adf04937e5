/*
 * Keeps two composable lambdas in one object, so every use shares the same instance: a white play
 * icon, and an ItemDetailScreen built with a null controller and empty title, description and URL.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.talvanor.uptoddapp.R

object ComposableSingletonsItemDetilaScreenKt {

    /**
     * The icon fills the size its parent gives it, so the caller's container sets the icon's size.
     */
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.zd_video_play),
            contentDescription = "play icons ",
            modifier = Modifier.fillMaxSize(),
            tint = Color.White
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        ItemDetailScreen(
            navController = null,
            title = "",
            description = "",
            url = ""
        )
    }
}
