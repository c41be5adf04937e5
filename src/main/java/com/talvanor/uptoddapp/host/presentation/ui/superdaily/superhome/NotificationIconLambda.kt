/*
 * Draws the notification bell as a 28dp circular image and wires its tap to
 * NotificationNavigationLambda. That callback holds the same optional NavController and routes to
 * the notification screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController

import com.talvanor.uptoddapp.R

/**
 * The 28dp circular notification icon; tapping it opens the notification screen.
 */
internal class NotificationIconLambda(
    private val navController: NavController?
) {
    @Composable
    operator fun invoke(
        boxScope: BoxScope
    ) {
        // Size is applied before clip so the circle is cut from the 28dp box, and clickable
        // follows clip so its ripple stays within the circle; with a null controller the icon
        // still responds to taps but navigates nowhere.
        Image(
            painter = painterResource(id = R.drawable.ic_notication_icon),
            contentDescription = "profile",
            modifier = Modifier
                .size(28.dp)
                .clip(CircleShape)
                .clickable(onClick = NotificationNavigationLambda(navController))
        )
    }
}
