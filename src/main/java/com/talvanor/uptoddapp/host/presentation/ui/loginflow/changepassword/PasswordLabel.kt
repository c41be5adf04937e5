/*
 * Draws the label for the first password field in the same grey, 14sp, weight 500, right-aligned
 * style as the confirm label.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.changepassword

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

class PasswordLabel(
    private val isRestPassword: Boolean
) {
    @Composable
    operator fun invoke() {
        Text(
            text = if (isRestPassword) "New Password" else "Old Password",
            style = androidx.compose.ui.text.TextStyle(
                color = Color(0xFF717171),
                fontSize = 14.sp,
                fontWeight = FontWeight(500),
                fontFamily = mediumDmSans,
                textAlign = TextAlign.Right
            )
        )
    }
}
