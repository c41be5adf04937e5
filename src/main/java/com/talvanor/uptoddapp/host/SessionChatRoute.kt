/*
 * The expert chat destination gets its content here. The route carries the session id and the
 * old-ticket flag. The title and the expert are read from the saved state of the entry just below.
 * They stay "" unless that screen set both keys before navigating. The saved-state handle is read
 * once into opener and then used for both keys.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.presentation.ui.sage.ChatScreen

/**
 * Content of the expert chat destination in NavGraphRoutes: the session id and the old-ticket flag
 * from the route; the expert ("chatScreen") and the title ("chatTittle") from the saved state of
 * the screen that opened it.
 */
internal fun sessionChatContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        val opener = navController.previousBackStackEntry?.savedStateHandle
        ChatScreen(
            navController,
            entry.arguments?.getString("itemID") ?: "",
            entry.arguments?.getBoolean("isOldTicket") ?: false,
            opener?.get<String>("chatTittle") ?: "",
            opener?.get<String>("chatScreen") ?: ""
        )
    }

/** The session id segment: a String, empty for a new session. */
internal val sessionChatItemIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }
/**
 * isOldTicket reuses the shared boolean spec. When it is absent, the content reads false.
 */
internal val sessionChatIsOldTicketArg: NavArgumentBuilder.() -> Unit = TalvanorMainActivityOnCreateBoolArg143
