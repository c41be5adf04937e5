/*
 * Draws RecipeSectionList with its single argument passed as null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.Composable

@Composable
internal fun RecipeSectionListLambda2(): Unit = RecipeSectionList(null)
