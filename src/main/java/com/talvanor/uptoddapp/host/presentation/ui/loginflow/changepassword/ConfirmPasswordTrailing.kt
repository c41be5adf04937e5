/*
 * Draws the trailing icon of a confirm-password field from three shared states. When the error
 * flag is set it shows a red info icon; otherwise, once text is entered, it shows a button that
 * toggles visibility. The two conditions exclude each other, so at most one icon appears, and
 * empty text with no error draws nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.changepassword

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.talvanor.uptoddapp.R

@Composable
fun ConfirmPasswordTrailing(
    isConfirmPasswordError: MutableState<Boolean>,
    confirmpassword: MutableState<String>,
    passwordConfirmVisibility: MutableState<Boolean>
) {
    if (isConfirmPasswordError.value) {
        Icon(
            imageVector = Icons.Filled.Info,
            contentDescription = "Error",
            tint = Color.Red
        )
    }

    if (confirmpassword.value.isNotEmpty() && !isConfirmPasswordError.value) {
        // remember keeps one click lambda across recompositions, which still works because it
        // reads and flips the state's current value at click time.
        IconButton(onClick = remember { { passwordConfirmVisibility.value = !passwordConfirmVisibility.value } }) {
            // When the password is visible the button offers the hide icon, and otherwise the show
            // icon, so the icon names the action a tap performs.
            val painter = if (passwordConfirmVisibility.value) {
                painterResource(R.drawable.ic_password_hide)
            } else {
                painterResource(R.drawable.ic_password_visble)
            }

            Icon(
                painter = painter,
                contentDescription = if (passwordConfirmVisibility.value) "Hide password" else "Show password"
            )
        }
    }
}
