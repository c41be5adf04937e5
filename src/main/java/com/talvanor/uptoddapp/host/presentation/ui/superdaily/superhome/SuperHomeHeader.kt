/*
 * Draws the header from two sources. The dailyCheckResponse parameter supplies the name, day,
 * coins and ideal health, while the badge reads the view model's dailyCheckResponse flow collected
 * here. The expand flag belongs to the caller and is only toggled and read here, so the caller
 * sees the same expanded state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.superdaily.SuperDailyCheckResponse
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.pinkColor
import com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome.viewmodel.SuperDailyViewModel

/**
 * The top of the Super Daily home: the parent's name and the program day, the coins (which open
 * the Shining Parent League), the notification bell with its unread badge and the account icon.
 * Tapping the name row expands it to the baby's ideal height and weight for the program.
 */
@Composable
internal fun SuperHomeHeader(
    dailyCheckResponse: SuperDailyCheckResponse?,
    navController: NavController?,
    expandTheAnimation: MutableState<Boolean>,
    viewModel: SuperDailyViewModel,
) {
    // Collected so the badge recomposes when the view model's response changes, even if the
    // parameter passed in has not.
    val response = viewModel.dailyCheckResponse.collectAsState()
    val data = dailyCheckResponse?.data
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the name column whatever width the coins and icons leave. The whole
            // column is the tap area that toggles expandTheAnimation.
            Column(modifier = Modifier.weight(1f).clickable(onClick = ToggleExpandLambda(expandTheAnimation))) {
                Text(
                    "Hi, " + (data?.userName ?: ""),
                    style = TextStyle(color = blackColor, fontSize = 18.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
                )
                // Empty until data arrives; with currentDay 5 it reads Day 5 of your Super Daily
                // Program.
                Text(
                    data?.let { "Day ${it.currentDay} of your Super Daily Program" } ?: "",
                    style = TextStyle(color = lightGreyColor, fontSize = 12.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans)
                )
            }
            // Shows 0 Coins while the data or its coin count is null.
            Text(
                "${data?.toddyCoins ?: 0} Coins",
                modifier = Modifier.padding(end = 8.dp).clickable(onClick = ShiningParentLeagueLambda(navController)),
                style = TextStyle(color = pinkColor, fontSize = 14.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
            )
            // The Box stacks the badge layer over the bell. Both are drawn in the Box's scope by
            // invoking the returned lambdas with this.
            Box {
                NotificationIconLambda(navController)(this)
                BadgedBoxLambda(response)(this)
            }
            IconButton(onClick = AccountNavigationLambda(navController), content = superHomeScreenLambda1)
        }
        // Each missing ideal value shows as a dash, so a null idealHealth gives Ideal height: -
        // and Ideal weight: -.
        if (expandTheAnimation.value) {
            Text(
                "Ideal height: ${data?.idealHealth?.height ?: "-"}   Ideal weight: ${data?.idealHealth?.weight ?: "-"}",
                modifier = Modifier.padding(top = 8.dp),
                style = TextStyle(color = blackColor, fontSize = 12.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans)
            )
        }
    }
}
