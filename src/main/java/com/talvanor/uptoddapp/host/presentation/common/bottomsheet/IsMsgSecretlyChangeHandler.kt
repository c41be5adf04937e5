/*
 * Boolean change callback that copies each new value into the shared MutableState holding the
 * secret-comment flag.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

internal class IsMsgSecretlyChangeHandler(
    private val isMsgSecretlyDelegate: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(booleanValue: Boolean) {
        isMsgSecretlyDelegate.value = booleanValue
    }
}
