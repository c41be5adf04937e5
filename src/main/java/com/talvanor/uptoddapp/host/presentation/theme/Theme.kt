/*
 * Builds one light Material 3 colour scheme from the app's named colours and wraps content in
 * MaterialTheme with it and the app Typography.
 */
package com.talvanor.uptoddapp.host.presentation.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Roles not set here keep lightColorScheme's defaults.
 */
private val LightColorScheme = lightColorScheme(
    primary = blueButtonColor,
    secondary = pinkColor,
    tertiary = blueDash,
    background = whiteColor,
    surface = whiteColor,
    onPrimary = whiteColor,
    onSecondary = whiteColor,
    onBackground = blackColor,
    onSurface = blackColor
)

// The app is drawn in its light colours only.
@Composable
fun TalvaNorTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = LightColorScheme,
        typography = Typography,
        content = content
    )
}
