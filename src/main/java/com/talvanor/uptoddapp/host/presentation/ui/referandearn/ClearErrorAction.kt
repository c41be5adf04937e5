/*
 * Callable that clears the shared error state by writing an empty string into it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.referandearn

import androidx.compose.runtime.MutableState

internal class ClearErrorAction(
    private val errorDelegate: MutableState<String>
) : () -> Unit {

    override fun invoke() {

        errorDelegate.value = ""
    }

}
