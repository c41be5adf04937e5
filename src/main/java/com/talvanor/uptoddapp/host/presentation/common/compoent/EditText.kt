/*
 * Styles Material 3's OutlinedTextField for the app's forms; the caller owns the text and the
 * focus flag and passes both back in after each change.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.blackColor
import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.lightGreyColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

/**
 * The app's outlined text field of the forms: [text] edited through [onValueChange], [hint] shown
 * while empty, focus changes reported to [onFocusChange]; the border turns blue while [isFocused].
 */
@Composable
fun editText(
    modifier: Modifier = Modifier,
    onFocusChange: (Boolean) -> Unit = {},
    text: String,
    singleLine: Boolean = true,
    enabled: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    isFocused: Boolean = false,
    hint: String = "",
    onValueChange: (String) -> Unit,
) {
    // The focus listener is appended after the caller's modifier. Material uses focusedBorderColor
    // while the field really has focus, so isFocused decides the border only when it does not:
    // true keeps it blue, false makes it light grey. With no label, the hint is a placeholder and
    // appears only while the field is empty. Both container colours are white, so the background
    // never changes with focus.
    OutlinedTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier.onFocusChanged { onFocusChange(it.isFocused) },
        enabled = enabled,
        singleLine = singleLine,
        shape = RoundedCornerShape(12.dp),
        textStyle = TextStyle(fontSize = 14.sp, fontFamily = mediumDmSans, fontWeight = FontWeight.W500, color = blackColor),
        placeholder = { Text(text = hint) },
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        colors = OutlinedTextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            cursorColor = blueButtonColor,
            focusedBorderColor = blueButtonColor,
            unfocusedBorderColor = if (isFocused) blueButtonColor else lightGreyColor,
        )
    )
}
