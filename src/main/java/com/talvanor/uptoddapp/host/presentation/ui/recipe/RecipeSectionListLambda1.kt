/*
 * Emits a 100 dp tall Spacer that adds vertical blank space and draws nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * It needs a LazyItemScope receiver, so it can be called only inside a lazy list item.
 */
@Composable
internal fun LazyItemScope.RecipeSectionListLambda1(): Unit = Spacer(Modifier.height(100.dp))
