/*
 * Each call returns a new MutableState<Boolean> set to false, so separate callers never share the
 * same flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.routines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SelectedActivityOptionState : Function0<MutableState<Boolean>> {

    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
