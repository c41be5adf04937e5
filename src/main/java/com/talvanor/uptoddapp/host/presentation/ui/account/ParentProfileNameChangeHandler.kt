/*
 * Stores each edited parent name into shared state, replacing the previous value entirely.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

internal class ParentProfileNameChangeHandler(
    private val parentName: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        parentName.value = it
    }
}
