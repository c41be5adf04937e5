/*
 * Shows a blocking modal that tells the user their program subscription has expired and offers Log
 * Out and, optionally, Contact Us. The single composable builds a centred white card inside a
 * Compose Dialog and hands each button tap to a caller-supplied callback. A private preview
 * renders it with default texts inside the app theme.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.common.whiteOutlineButtonWidget
import com.talvanor.uptoddapp.host.presentation.theme.BlackColor
import com.talvanor.uptoddapp.host.presentation.theme.TalvaNorTheme
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans
import com.talvanor.uptoddapp.host.utils.checkUserInput

/**
 * The dialog stays on screen for as long as the caller keeps this composable in composition, so
 * the caller must stop composing it from onLogout or onContactUs. Title and support text have
 * defaults that callers can override.
 */
@Composable
fun ProgramExpired(
    title: String = "Your Premium Program subscription has Expired",
    supportInfo: String = "You can raise a ticket to ask for support",
    isContactButtonShow: Boolean = true,
    onLogout: () -> Unit, onContactUs: () -> Unit
) {
    // Dismiss requests are ignored; the user has to pick one of the actions
    Dialog({}, DialogProperties(usePlatformDefaultWidth = true)) {
        val shape = RoundedCornerShape(8.dp)
        // Fills the dialog window and centres the card both ways, so the card sits in the middle
        // whatever its height.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Background comes before padding, so the 16dp padding lies inside the white rounded
            // area, and spacedBy puts 16dp between each visible child.
            Column(
                modifier = Modifier
                    .background(Color.White, shape)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Padding is applied before the size, so the image draws at 56x45dp and takes 45 +
                // 2*27 = 99dp of height.
                Image(
                    painter = painterResource(R.drawable.warning_msg),
                    contentDescription = "Error Message",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 27.dp)
                        .width(56.dp)
                        .height(45.dp)
                )
                Text(
                    text = title,
                    style = TextStyle(
                        color = BlackColor,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(500),
                        fontFamily = mediumDmSans,
                        textAlign = TextAlign.Center
                    )
                )
                horizontalLine(0, 0, 0, 0)
                // The support line is drawn only when checkUserInput returns false for it; when it
                // is left out, spacedBy adds no gap for it.
                if (!checkUserInput(supportInfo))
                    Text(
                        text = supportInfo,
                        style = TextStyle(
                            color = BlackColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight(500),
                            fontFamily = mediumDmSans,
                            textAlign = TextAlign.Center
                        )
                    )
                // With isContactButtonShow false, Log Out is the only action left in the dialog.
                if (isContactButtonShow)
                    BlueButtonWidget(
                        "Contact Us", 0, 0, 0, 0,
                        innerPaddingTop = 8, innerPaddingBottom = 8,
                        listener = { onContactUs() }
                    )
                // Log Out is always shown, so the dialog always offers at least one action to
                // leave it.
                whiteOutlineButtonWidget(
                    "Log Out", 0, 0, 0, 0,
                    innerPaddingTop = 8, innerPaddingBottom = 8,
                    listener = { onLogout() }
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun _programExpire() {
    TalvaNorTheme {
        // The trailing lambda binds to onContactUs, the last parameter, and both callbacks do
        // nothing in the preview.
        ProgramExpired(onLogout = { }) {

        }
    }
}
