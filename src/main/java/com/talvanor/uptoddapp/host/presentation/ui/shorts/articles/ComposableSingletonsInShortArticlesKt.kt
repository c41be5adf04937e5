/*
 * Holds single shared instances of composable lambdas for lazy lists: empty spacers, a shimmering
 * bar, and a call to InShortArticles with fixed arguments.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.theme.GreyGreyColor
import com.valentinilk.shimmer.shimmer

internal object ComposableSingletonsInShortArticlesKt {
    internal var lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier)
    }
    /**
     * This item content ignores its Int index and draws a grey bar, 100 by 10 dp with 8 dp rounded
     * corners, under a shimmer effect.
     */
    internal var lambda_2: @Composable LazyItemScope.(Int) -> Unit = {
        Box(
            modifier = Modifier.width(100.dp).height(10.dp).shimmer().background(
                color = GreyGreyColor,
                shape = RoundedCornerShape(8.dp)
            )
        )
    }
    internal var lambda_3: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier)
    }
    /**
     * Renders InShortArticles with null as the first and third arguments and true as the second.
     */
    internal var lambda_4: @Composable () -> Unit = {
        InShortArticles(null, true, null)
    }
}
