/*
 * Two composables draw the same 28 dp circular notification image that opens the notification
 * screen when tapped. NotificationIcon builds the route inline and navigates through
 * safeNavigation. ParentalNotificationIcon instead hands an OpenNotificationsAction, built from
 * the same nullable controller, to clickable as its click handler.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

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

class NotificationIcon(private val navController: NavController?) {

    @Composable
    fun BoxScope.Content() {
        Image(
            painter = painterResource(id = R.drawable.ic_notication_icon),
            contentDescription = "profile",
            modifier = Modifier
                .size(28.dp)
                .clip(
                    CircleShape
                )
                .clickable {

                    // With a null controller the tap is still consumed, but nothing navigates.
                    navController?.let {
                        // String concatenation turns the boolean into text, so the route is
                        // notificationScreen followed by "/false".
                        it.safeNavigation(
                            NavigationList.notificationScreen + "/" + false
                        )
                    }
                }
        )
    }


}

internal class ParentalNotificationIcon(
    private val navController: NavController?,
) {
    @Composable
    operator fun invoke(badgedBox: BoxScope) {
        Image(
                painter = painterResource(id = R.drawable.ic_notication_icon),
                contentDescription = "profile",
                modifier = Modifier
                        .size(28.dp)
                        .clip(CircleShape)
                        .clickable(onClick = OpenNotificationsAction(navController))
        )
    }
}
