/*
 * Shows a badge reward from strings passed in: a heading, the badge picture with a drawable
 * alongside it, the badge's name, the level, the coins earned and the total. Both coin strings are
 * formatted when they parse as whole numbers and shown as passed otherwise. The single button
 * leads to the Shining Parents League through safeNavigation, guarded by checkUserInput. Nothing
 * here holds state, so the screen changes only when its arguments do.
 */
package com.talvanor.uptoddapp.host.presentation.ui.badge

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.navigation.AppFeatureNavigation
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.formatWithCommas

/**
 * The badge a mark-feature answer brought: its picture and name, the level it reached, the coins
 * this task earned and the new balance. Claim Now leaves for the Shining Parents League, where the
 * badge and the coins show (the coins are already on the balance: no claim call exists).
 */
@Composable
fun BadgeCoinsClaimScreen(
    controller: NavController?,
    title: String,
    level: String,
    coins: String,
    totalCoins: String,
    image: String?
) {
    Scaffold(containerColor = Color.White, modifier = Modifier.fillMaxSize()) { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize()) {
            // The back arrow takes the screen's text color, matching the rest of the text.
            BackArrow(controller, textColorTextItem)
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text(text = "Congratulations!", style = TextStyle(color = textColorTextItem, fontSize = 24.sp, fontFamily = boldDmSans))
                // Fixed at 120 dp with Fit scaling, so a picture of any shape stays whole inside
                // the box.
                ImageView(Modifier.size(120.dp), image, ContentScale.Fit, title, R.drawable.ic_nav_badge_selected)
                Text(text = title, style = TextStyle(color = textColorTextItem, fontSize = 20.sp, fontFamily = boldDmSans))
                Text(
                    text = "You reached level $level",
                    textAlign = TextAlign.Center,
                    style = TextStyle(color = textColorTextItem, fontSize = 16.sp, fontFamily = mediumDmSans)
                )
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    Image(painterResource(R.drawable.ic_coins_file), contentDescription = "coins_magic", modifier = Modifier.size(24.dp))
                    // toLongOrNull accepts only whole numbers in Long's range: "1500" goes to
                    // formatWithCommas, while "12.5" or a value past that range is shown as
                    // passed. The plus sign is added in every case.
                    Text(
                        text = "+${coins.toLongOrNull()?.let { formatWithCommas(it) } ?: coins} Toddy Coins",
                        style = TextStyle(color = textColorTextItem, fontSize = 18.sp, fontFamily = boldDmSans)
                    )
                }
                // The total follows the same rule: formatted when it parses as a Long, raw
                // otherwise.
                Text(
                    text = "Total ${totalCoins.toLongOrNull()?.let { formatWithCommas(it) } ?: totalCoins} Toddy Coins",
                    style = TextStyle(color = textColorTextItem, fontSize = 16.sp, fontFamily = mediumDmSans)
                )
                BlueButtonWidget("Claim Now", 0, 0, 16, 0) {
                    // The destination is built anew on each tap, with no argument.
                    val league = AppFeatureNavigation("SHINING_PARENT_LEAGUE", null)
                    // Navigation happens only when checkUserInput returns false for this
                    // destination; with a null controller the tap does nothing.
                    if (!checkUserInput(league)) {
                        controller?.safeNavigation(league)
                    }
                }
            }
        }
    }
}
