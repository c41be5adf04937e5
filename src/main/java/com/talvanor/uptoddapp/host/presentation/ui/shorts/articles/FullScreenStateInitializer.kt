/*
 * Supplies the initial full-screen flag. Each call returns a new state object holding false, so
 * callers share one flag only by keeping the result.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Lambda

internal object FullScreenStateInitializer : Lambda<MutableState<Boolean>>(0),
    Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
