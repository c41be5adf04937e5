/*
 * Builds a callback that writes each Boolean it receives into instaHandlerFocused.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal fun InstaHandleFocusLambda(
    instaHandlerFocused: MutableState<Boolean>
): (Boolean)->Unit = { instaHandlerFocused.value = it }
