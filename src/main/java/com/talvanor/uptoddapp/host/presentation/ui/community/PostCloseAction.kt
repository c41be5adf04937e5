/*
 * Close callback for the post screen. While a post is loading it only sets postClosed. Otherwise
 * it pops the back stack.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

class PostCloseAction(
    val navController: NavController?,
    val isLoading: MutableState<Boolean>,
    val postClosed: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (isLoading.value) {
            postClosed.value = true
        } else {
            navController?.popBackStack()
        }
    }
}
