/*
 * Gives an account screen a Boolean flag that survives recomposition and saved-instance-state
 * restoration.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable

@Composable

internal fun accountScreenApiLoadedState(): MutableState<Boolean> = rememberSaveable {

    // Starts false; after restoration the saved value is used instead.
    mutableStateOf(false)

}
