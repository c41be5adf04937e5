/*
 * Wraps a MutableState<String> as a (String) -> Unit callback that hands each message to setError.
 */
package com.talvanor.uptoddapp.host.presentation.ui.kitActivitiy.kitTutorialPage

import androidx.compose.runtime.MutableState

internal class ErrorSetter(
    private val error: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        setError(error,it)
    }
}
