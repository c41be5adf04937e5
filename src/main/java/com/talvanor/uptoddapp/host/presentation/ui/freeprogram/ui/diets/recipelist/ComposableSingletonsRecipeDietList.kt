/*
 * Holds reusable composable lambdas for a recipe list. Two add a 100 dp spacer as a list item, one
 * draws a shimmer row with 16 dp side padding, and one renders RecipeDietList with a null
 * argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common.showItemListShimmer

object ComposableSingletonsRecipeDietList {

    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(100.dp))
    }

    /**
     * The Int parameter is the item index and is ignored, so every shimmer row looks the same.
     */
    internal val lambda2: @Composable LazyItemScope.(Int) -> Unit = {
        showItemListShimmer(
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }

    internal val lambda3: @Composable LazyItemScope.() -> Unit =  {
        Spacer(modifier = Modifier.height(100.dp))
    }

    internal val lambda4: @Composable () -> Unit = {
        RecipeDietList(null)
    }
}
