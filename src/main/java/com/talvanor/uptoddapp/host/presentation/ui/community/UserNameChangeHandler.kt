/*
 * Writes each new name straight into state without raising any editing flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState

internal class UserNameChangeHandler(
    private val userName: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        userName.value = it
    }
}
