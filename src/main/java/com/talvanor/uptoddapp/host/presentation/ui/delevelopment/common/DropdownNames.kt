/*
 * Lets report code pass a Dropdown's title as text, with full width as the default, by forwarding
 * every argument unchanged to the title-named Dropdown.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The report detail's name for a Dropdown's title. */
@Composable
fun Dropdown(
    modifier: Modifier = Modifier.fillMaxWidth(),
    text: String,
    content: @Composable () -> Unit
) {
    Dropdown(title = text, modifier = modifier, content = content)
}
