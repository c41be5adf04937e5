/*
 * Builds inline-content maps for Compose text, each mapping the key "modId" to a 16sp square
 * placeholder, vertically centred, drawn as a tinted icon filling it. The fixed map always shows
 * the lock icon; the function takes any icon but keeps the "Locked" description.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailyprogramscreen.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.sp
import com.talvanor.uptoddapp.host.presentation.theme.textFieldBorderColor

/**
 * Built once and shared; sizing in sp makes the icon scale with the font size.
 */
val inlineContent = mapOf(
    "modId" to InlineTextContent(
        Placeholder(
            width = 16.sp,
            height = 16.sp,
            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
        )
    ) {
        Icon(
            imageVector = Icons.Filled.Lock,
            contentDescription = "Locked",
            modifier = Modifier.fillMaxSize(),
            tint = textFieldBorderColor
        )
    }
)
/**
 * Each call builds a new map; text must use the "modId" key to place the icon.
 */
fun getInlineContent(icon: ImageVector) = mapOf(
    "modId" to InlineTextContent(
        Placeholder(
            width = 16.sp,
            height = 16.sp,
            placeholderVerticalAlign = PlaceholderVerticalAlign.Center
        )
    ) {
        Icon(
            imageVector = icon,
            contentDescription = "Locked",
            modifier = Modifier.fillMaxSize(),
            tint = textFieldBorderColor
        )
    }
)
