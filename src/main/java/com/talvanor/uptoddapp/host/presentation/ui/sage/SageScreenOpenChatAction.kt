/*
 * Opens a previous chat when invoked: it writes the screen name and chat query into the current
 * back stack entry's saved state, then navigates to the session chat route.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.chats.previous.PreviousChat
import com.talvanor.uptoddapp.host.navigation.NavigationList
import com.talvanor.uptoddapp.host.navigation.safeNavigation
import com.talvanor.uptoddapp.host.presentation.ui.sage.viewmodel.PreviousChatViewModel

internal class SageScreenOpenChatAction(
    private val navController: NavController?,
    private val chatScreen: String?,
    private val previousChat: PreviousChat,
    private val chatWithSageViewModel: PreviousChatViewModel
) : Function0<Unit> {
    override fun invoke() {
        // chatScreen.toString() stores the text "null" when chatScreen is null, and a null
        // navController skips every step.
        navController?.currentBackStackEntry?.savedStateHandle?.set("chatScreen", chatScreen.toString())
        navController?.currentBackStackEntry?.savedStateHandle?.set("chatTittle", previousChat.query)
        // The route joins three parts with slashes: the session chat destination, the session id,
        // and the view model's token-validity result for that id.
        navController?.safeNavigation(
            "${NavigationList.sessionChat}/${previousChat.sessionId}/${chatWithSageViewModel.itIsValidSessionTokenCollection(previousChat.sessionId)}"
        )
    }
}
