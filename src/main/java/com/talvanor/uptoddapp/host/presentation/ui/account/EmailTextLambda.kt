/*
 * Builds a callback that replaces email with each string it receives.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal fun EmailTextLambda(
    email: MutableState<String>
): (String)->Unit = { email.value = it }
