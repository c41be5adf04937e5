/*
 * Opens the chat screen for a new conversation by leaving the expert and the title on the current
 * back stack entry and then navigating; with a null controller nothing happens.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation

/**
 * "Start a New Chat" of the Sage list: the chat screen opens with the list's expert ([chatScreen])
 * and title, and no session id, so the server starts a new session.
 */
internal class SageScreenNewChatAction(
    private val navController: NavController?,
    private val chatScreen: String?,
    private val title: String
) : () -> Unit {
    override fun invoke() {
        // Both values must be written before safeNavigation, while the current entry is still the
        // list's.
        navController?.currentBackStackEntry?.savedStateHandle?.set("chatScreen", chatScreen)
        navController?.currentBackStackEntry?.savedStateHandle?.set("chatTittle", title)
        navController?.safeNavigation("${NavigationList.sessionChat}//false")
    }
}
