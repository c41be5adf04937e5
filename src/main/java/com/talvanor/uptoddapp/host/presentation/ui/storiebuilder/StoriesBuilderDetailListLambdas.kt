/*
 * Keeps three composable lambdas in one object. Two put a fixed 140 dp spacer inside lazy list
 * items. The third renders StoriesBuilderDetailList with every argument null except an empty
 * category.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object StoriesBuilderDetailListLambdas {
    /**
     * The LazyItemScope receiver means this lambda can only run as the content of a lazy list
     * item.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = @Composable {
        Spacer(modifier = Modifier.height(140.dp))
    }
    val lambda2: @Composable LazyItemScope.() -> Unit = @Composable {
        Spacer(modifier = Modifier.height(140.dp))
    }
    val lambda3: @Composable () -> Unit = @Composable {
        StoriesBuilderDetailList(
          controller = null,
          toy = null,
          tutorialName = null,
          title = null,
          category = "",
          kitCategoryImg = null,
        )
    }
}
