/*
 * Fills the password field's trailing slot from three shared states. An error shows only a red
 * info icon. A non-empty value without an error shows a button that flips passwordVisibility. An
 * empty, error-free field shows nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.changepassword

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.talvanor.uptoddapp.R

class PasswordTrailingIcon(
    private val isPasswordError: MutableState<Boolean>,
    private val password: MutableState<String>,
    private val passwordVisibility: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        if (isPasswordError.value) {
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = "Error",
                tint = Color.Red
            )
        }

        // This branch requires isPasswordError to be false and the one above requires it to be
        // true, so at most one icon is drawn.
        if (password.value.isNotEmpty() && !isPasswordError.value) {
            // When the text is visible the icon is ic_password_hide and its description is "Hide
            // password"; when hidden it is ic_password_visble and "Show password".
            val passwordVisibilityImage = painterResource(
                if (passwordVisibility.value) R.drawable.ic_password_hide
                else R.drawable.ic_password_visble
            )
            IconButton(onClick = {
                passwordVisibility.value = !passwordVisibility.value
            }) {
                Icon(
                    painter = passwordVisibilityImage,
                    contentDescription = if (passwordVisibility.value) "Hide password" else "Show password"
                )
            }
        }
    }
}
