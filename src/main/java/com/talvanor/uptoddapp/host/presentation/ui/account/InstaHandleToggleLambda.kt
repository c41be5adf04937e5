/*
 * Builds a callback that flips both handle flags together; since each is inverted independently,
 * any mismatch between them persists across calls.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal fun InstaHandleToggleLambda(
    instaHandlerFocused: MutableState<Boolean>,
    instaHandleIsEditable: MutableState<Boolean>
): ()->Unit = {
            instaHandlerFocused.value = !instaHandlerFocused.value
            instaHandleIsEditable.value = !instaHandleIsEditable.value
        }
