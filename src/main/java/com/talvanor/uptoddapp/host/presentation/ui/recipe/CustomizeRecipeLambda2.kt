/*
 * Draws CustomizeRecipe with both of its arguments passed as null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.Composable

@Composable
internal fun CustomizeRecipeLambda2(): Unit = CustomizeRecipe(null, null)
