/*
 * Holds one fixed composable lambda that draws the Material default search icon, tinted with
 * textFieldBorderColor and given a fixed content description.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor

val featureSearchAndFilterLambda1: @Composable () -> Unit = {
    Icon(imageVector = Icons.Default.Search,
        contentDescription = "Search Icon",
        tint = textFieldBorderColor
    )
}
