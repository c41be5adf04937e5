package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.presentation.ui.community.EditProfileScreen
import com.talvanor.uptoddapp.host.presentation.ui.community.FollowerAndFollowingScreen
import com.talvanor.uptoddapp.host.presentation.ui.community.ProfileCommunity

/** Whether the profile shown is the signed-in user's own. */
internal val profileIsLoginUserArg: NavArgumentBuilder.() -> Unit = BoolNavArgument

/** The member whose profile is shown. */
internal val profileUserIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }

/** Content of the community_screen_profile/{isLoginUser}/{UserID} destination: a member's profile. */
internal fun communityProfileContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        ProfileCommunity(
            navController,
            entry.arguments?.getBoolean("isLoginUser") ?: false,
            entry.arguments?.getString("UserID") ?: ""
        )
    }

/**
 * Content of the community_edit_screen destination: editing one's profile. The profile's
 * EditProfileNavigator leaves the current name, bio, picture and Instagram handle on its own entry.
 */
internal fun communityEditContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { _ ->
        val handle = navController.previousBackStackEntry?.savedStateHandle
        EditProfileScreen(
            navController,
            handle?.get<String>("name") ?: "",
            handle?.get<String>("bioData") ?: "",
            handle?.get<String>("avtrImage") ?: "",
            handle?.get<String>("instaHandle") ?: ""
        )
    }

/** The member whose followers or following are listed. */
internal val followTargetIdArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }

/** The tab the list opens on: FOLLOWERS or FOLLOWING. */
internal val followTypeArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }

/** The member's name, the list's title. */
internal val followNameArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType }

/** Content of the Navigation_To_Follow_And_Follower/{targetId}/{type}/{name} destination. */
internal fun followAndUnFollowerContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry ->
        FollowerAndFollowingScreen(
            navController,
            entry.arguments?.getString("name") ?: "",
            entry.arguments?.getString("targetId") ?: "",
            entry.arguments?.getString("type") ?: ""
        )
    }
