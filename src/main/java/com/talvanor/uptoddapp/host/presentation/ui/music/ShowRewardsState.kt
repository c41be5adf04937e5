/*
 * Supplies a new nullable Boolean state that starts at null, so "not yet set" stays distinct from
 * true and false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Lambda

private object ShowRewardsState : Lambda<MutableState<Boolean?>>(0), () -> MutableState<Boolean?> {

    override fun invoke(): MutableState<Boolean?> {
        return mutableStateOf(null)
    }

}
