/*
 * Defines private composable lambdas for the forget-password screen: an Email label with a fixed
 * colour and DM Sans at 14sp, a black close icon described as Clear, and a preview that renders
 * ForgetPassword with null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.forgetpassword

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.BlackColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * Right alignment only has a visible effect when the label is given more width than its text
 * needs.
 */
private val emailLabel: @Composable () -> Unit = {
    Text(
        text = "Email",
        style = TextStyle(
            color = Color(0xFF717171),
            fontSize = 14.sp,
            fontWeight = FontWeight(500),
            fontFamily = mediumDmSans,
            textAlign = TextAlign.Right
        )
    )
}

private val clearIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = "Clear",
        tint = BlackColor
    )
}

private val forgetPasswordPreviewContent: @Composable () -> Unit = {
    ForgetPassword(null)
}
