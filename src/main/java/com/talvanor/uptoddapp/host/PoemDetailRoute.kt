/*
 * Renders a poem's detail screen, using the poem that the previous screen stored in its saved
 * state before navigating here.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.domain.model.poem.PoemItem
import com.talvanor.uptoddapp.host.presentation.ui.poem.PoemScreenDetail

@Composable
fun PoemDetailRoute(
  navController: NavHostController,
  scope: AnimatedContentScope,
  entry: NavBackStackEntry
) {
  // The poem is handed over through the previous entry's saved state.
  val item = navController.previousBackStackEntry
    ?.savedStateHandle?.get<PoemItem>("my_poem_object")

  // item is null when there is no previous entry or nothing is stored under that key.
  PoemScreenDetail(navController, item)
}

/**
 * The lambda's AnimatedContentScope receiver is passed on as the route's scope argument.
 */
internal fun poemDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry -> PoemDetailRoute(navController, this, entry) }
