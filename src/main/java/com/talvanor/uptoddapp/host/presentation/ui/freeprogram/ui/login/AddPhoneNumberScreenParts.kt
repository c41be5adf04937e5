/*
 * Holds two small composables for the phone number screen: the grey hint text for the empty field,
 * and a preview wrapper around the full screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.rememberNavController
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

// The phone number screen's placeholder and its preview content.

@Composable
internal fun PhoneNumberPlaceholder() {
    Text(
        text = "Enter your phone number",
        style = TextStyle(color = Color(0xFF717171), fontSize = 14.sp, fontWeight = FontWeight(500), fontFamily = mediumDmSans)
    )
}

@Composable
internal fun AddPhoneNumberPreviewContent() {
    // A fresh controller from rememberNavController lets the screen compose without the app's
    // navigation graph.
    AddPhoneNumberFreeProgramScreen(rememberNavController())
}
