/*
 * Draws the label for the second password field, with text chosen by the mode flag and a fixed
 * grey, 14sp, weight 500, right-aligned style.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.changepassword

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.regularDmSans

class ConfirmPasswordLabel(
    private val isRestPassword: Boolean
) {
    @Composable
    operator fun invoke() {
        // isRestPassword true gives "Confirm Password" and false gives "New Password"; the font is
        // regularDmSans, while PasswordLabel uses mediumDmSans.
        Text(
            text = if (isRestPassword) "Confirm Password" else "New Password",
            style = androidx.compose.ui.text.TextStyle(
                color = Color(0xFF717171),
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = regularDmSans,
                textAlign = TextAlign.Right
            )
        )
    }
}
