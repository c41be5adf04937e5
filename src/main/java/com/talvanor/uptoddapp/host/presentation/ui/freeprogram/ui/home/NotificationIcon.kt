/*
 * Shows a 28 dp circular notification image that, when tapped, opens the notification screen with
 * "/false" as its route argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.home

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
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

@Composable
internal fun BoxScope.NotificationIcon(navController: NavController?) {
    // Modifiers apply in order. Size fixes the bounds first, then clip trims drawing to a circle
    // before clickable, so the press ripple stays inside the circle. With a null controller, taps
    // do nothing.
    Image(
        painter = painterResource(R.drawable.ic_notication_icon),
        contentDescription = "profile",
        modifier = Modifier
            .size(28.dp)
            .clip(CircleShape)
            .clickable(onClick = {
                navController?.safeNavigation(NavigationList.notificationScreen + "/false")
            })
    )
}
