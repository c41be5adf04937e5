/*
 * Builds a callback that replaces instaHandleText with each string it is given.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal fun InstaHandleTextLambda(
    instaHandleText: MutableState<String>
): (String)->Unit = { instaHandleText.value = it }
