package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.domain.model.session.RecordedSession
import com.talvanor.uptoddapp.host.presentation.ui.sessionScreen.SessionDetailScreen
import com.talvanor.uptoddapp.host.presentation.ui.sessionScreen.SessionScreenList

/** itemID of the session list route: the session to open at once, -1 for none. */
internal val sessionListItemIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.LongType }

/** The recorded sessions. */
internal fun sessionListContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> SessionScreenList(navController, entry.arguments?.getLong("itemID") ?: -1L) }

/** feature of the session detail route: SESSION or WEBINAR, the list it was opened from. */
internal val sessionDetailFeatureArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }

/** One recorded session or webinar, which the opening list left under "my_object" in its saved state. */
internal fun sessionDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        val session = navController.previousBackStackEntry?.savedStateHandle?.get<RecordedSession>("my_object")
        SessionDetailScreen(navController, session, entry.arguments?.getString("feature") ?: "SESSION")
    }
