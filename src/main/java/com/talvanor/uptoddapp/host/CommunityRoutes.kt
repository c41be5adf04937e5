package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import com.talvanor.uptoddapp.host.presentation.ui.community.CommunityStoriesScreen
import com.talvanor.uptoddapp.host.presentation.ui.community.CreatePostScreen
import com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert.SuggestedExpertScreen

/**
 * Content of the new-post destination: the query segment is "Query" for a question and "null" for
 * a post.
 */
internal fun communityCreatePostContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> CreatePostScreen(navController, entry.arguments?.getString("query") ?: "null") }

/** The new-post screen's query: a string path segment. */
internal val createPostQueryArg: NavArgumentBuilder.() -> Unit = { type = NavType.StringType; nullable = true }

/** Content of the suggested experts destination. */
internal fun suggestedExpertListContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { _ -> SuggestedExpertScreen(navController) }

/** Content of the story viewer destination; the story shown is the one the stories row picked. */
internal fun communityStatusContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { _ -> CommunityStoriesScreen(navController) }
