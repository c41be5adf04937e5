/*
 * Shows a rewards badge in a modal dialog: the badge picture and name, a line with level and
 * coins, and two buttons. The dialog holds no state of its own. Every action goes to the caller
 * through the three lambdas. The dialog stays on screen until the caller stops composing it, so it
 * is the caller that hides it after onDismiss, onOpen or onClose.
 */
package com.talvanor.uptoddapp.host.presentation.ui.badge

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.domain.model.spl.RewardsResponse
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.compoent.ImageView
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.presentation.theme.textColorTextItem

/**
 * The badge a feature's rewards earned: its picture and name, the level and coins, a button that
 * opens what the badge leads to (onOpen) and one that closes the screen (onClose); dismissing the
 * dialog only hides it (onDismiss).
 */
@Composable
fun BadgeMusicDialogScreen(
    content: RewardsResponse,
    onClose: () -> Unit,
    onOpen: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Compose's Dialog calls onDismissRequest on a back press or a tap outside the card. Nothing
    // here removes the dialog by itself.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The arguments are positional, in the same order as the named ImageView calls in the
            // colour screens: modifier, image, content scale, description. A local drawable
            // follows them.
            ImageView(
                Modifier.size(96.dp),
                content.badgeDetails.image,
                ContentScale.Fit,
                content.badgeDetails.name,
                R.drawable.brain_booster
            )
            Text(
                text = content.badgeDetails.name,
                style = TextStyle(color = textColorTextItem, fontSize = 20.sp, fontFamily = boldDmSans)
            )
            // Both values are placed in the string as they are. For example, level 3 with 40 coins
            // reads "Level 3 · 40 coins".
            Text(
                text = "Level ${content.currentLevel} · ${content.rewardedCoins} coins",
                textAlign = TextAlign.Center,
                style = TextStyle(color = textColorTextItem, fontSize = 16.sp, fontFamily = mediumDmSans)
            )
            // Neither button dismisses the dialog. View only runs onOpen, and Close only runs
            // onClose.
            BlueButtonWidget("View", 0, 0, 0, 0, listener = onOpen)
            BlueButtonWidget("Close", 0, 0, 0, 0, listener = onClose)
        }
    }
}
