/*
 * Holds a composable lambda that emits only a 200 dp tall spacer as one lazy list item.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.grocery

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver lets this be passed directly as the content of a lazy list item.
 */
val GroceryListScreenItem: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(200.dp))
}
