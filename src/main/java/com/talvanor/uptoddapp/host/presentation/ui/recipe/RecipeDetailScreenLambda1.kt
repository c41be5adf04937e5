/*
 * Draws RecipeDetailScreen with both of its arguments passed as null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.Composable

@Composable
internal fun RecipeDetailScreenLambda1(): Unit = RecipeDetailScreen(null, null)
