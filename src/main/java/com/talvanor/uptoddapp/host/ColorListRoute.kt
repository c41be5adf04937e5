/*
 * Renders the color list screen for a navigation destination, handing it the nav controller so the
 * screen can navigate onward.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.talvanor.uptoddapp.host.presentation.ui.color.ColorListScreen

@Composable
fun ColorListRoute(
  navController: NavHostController,
  scope: AnimatedContentScope,
  entry: NavBackStackEntry
) {
  ColorListScreen(navController)
}
