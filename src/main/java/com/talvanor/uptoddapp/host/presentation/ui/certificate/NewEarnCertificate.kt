/*
 * A landing screen for the certificate flow. It shows a back arrow, a title, a short explanation
 * and two buttons that route to the upload and tracking screens. It keeps no state and loads
 * nothing. Every action goes through the NavController, which may be null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.certificate

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.common.BackArrow
import com.talvanor.uptoddapp.host.presentation.common.BlueButtonWidget
import com.talvanor.uptoddapp.host.presentation.common.horizontalLine
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.boldDmSans
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * Earn a certificate: the parent shares a screenshot (with the link of the video or post it shows)
 * for review, and follows the review of each upload on the track screen.
 */
@Composable
fun NewEarnCertificate(navController: NavController?) {
    // The Scaffold's padding goes to the Column, so the content stays inside the area the Scaffold
    // leaves free.
    Scaffold(modifier = Modifier.fillMaxSize(), containerColor = Color.White) { paddings ->
        Column(modifier = Modifier.padding(paddings)) {
            // The same nullable controller is handed on to the back arrow.
            BackArrow(navController)
            Text(
                text = "Earn Certificate",
                modifier = Modifier.padding(start = 18.dp, top = 22.dp, bottom = 16.dp),
                style = TextStyle(color = blackColor, fontSize = 20.sp, fontWeight = FontWeight(700), fontFamily = boldDmSans)
            )
            horizontalLine(16, 16, 0, 0)
            Text(
                text = "Share a screenshot of your baby's activity video or post. Once our team reviews it, your baby's certificate is added to the certificates.",
                modifier = Modifier.padding(16.dp),
                style = TextStyle(color = blackColor, fontSize = 16.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans, lineHeight = 24.sp)
            )
            // The controller is called with ?., so with a null controller this tap does nothing.
            BlueButtonWidget("Upload Screenshot", 16, 16, 8, 8) {
                navController?.safeNavigation(NavigationList.uploadScreenShot)
            }
            // UploadScreenShotScreen also ends on this tracking screen after a successful upload,
            // so both buttons lead here in the end.
            BlueButtonWidget("Track Your Certificate", 16, 16, 8, 8) {
                navController?.safeNavigation(NavigationList.trackYourCertificateScreen)
            }
        }
    }
}
