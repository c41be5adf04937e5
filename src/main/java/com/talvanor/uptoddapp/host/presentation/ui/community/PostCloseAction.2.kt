package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

internal class PostCloseAction(
    private val navController: NavController?,
    private val isLoading: MutableState<Boolean>,
    private val postClosed: MutableState<Boolean>
) : () -> Unit {
    /**
     * Closing while an upload runs is deferred so the success path can still pop the screen.
     */
    override fun invoke() {
        // While an upload is running, only remember the close request instead of leaving the screen
        if (isLoading.value) {
            postClosed.value = true
        } else {
            navController?.popBackStack()
        }
    }
}
