/*
 * Holds composable lambdas as vals on three singleton objects, so each lambda is created once and
 * the same instance is reused wherever the league screens refer to it. The lambdas supply
 * lazy-list item content: empty items, shimmer placeholder rows, an empty-league view and a tall
 * spacer, plus two that render whole screens with a null argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.spl

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.presentation.common.elevatedShadow
import com.talvanor.uptoddapp.host.presentation.ui.spl.component.EmptyLeague
import com.talvanor.uptoddapp.host.presentation.ui.spl.component.SetRowShimmerScreen

// Shared composable lambdas used by the ShiningPremiereLeague screen.
object ComposableSingletonsShiningPremiereLeagueKt {
    /**
     * Lambdas 1 through 5 have empty bodies, so any item built from them emits no UI.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = { }
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = { }
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = { }
    internal val lambda_4: @Composable LazyItemScope.() -> Unit = { }
    internal val lambda_5: @Composable LazyItemScope.() -> Unit = { }
    /**
     * Renders the whole league screen with null as its first argument and a trailing lambda that
     * does nothing.
     */
    internal val lambda_6: @Composable () -> Unit = { ShiningPremiereLeague(null) {} }
}

// Shared composable lambdas used by the last week result screen.
object ComposableSingletonsShiningPremiereLeagueLastWeekResultKt {
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = { }
    /**
     * Takes an Int, matching an indexed items block, but ignores it, so every index gets the same
     * full-width shimmer row with a black shadow at 40% alpha and a 20dp blur.
     */
    internal val lambda_2: @Composable LazyItemScope.(Int) -> Unit = { SetRowShimmerScreen(Modifier.fillMaxWidth().elevatedShadow(color = Color.Black.copy(alpha = 0.4f),blurRadius = 20.dp)) }
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = { EmptyLeague() }
    /**
     * Adds 300dp of blank height wherever it is placed in the list.
     */
    internal val lambda_4: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(300.dp)) }
    /**
     * Calls the last week result screen with null, in the same way the league screen entry does.
     */
    internal val lambda_5: @Composable () -> Unit = { ShiningPremiereLeagueLastWeekResult(null) }
}

// Shared composable lambdas used by the user league screen.
object ComposableSingletonsShiningPremiereLeagueUserKt {
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = { }
    /**
     * Identical to the last week result shimmer item, but held as a separate instance on this
     * object.
     */
    internal val lambda_2: @Composable LazyItemScope.(Int) -> Unit = { SetRowShimmerScreen(Modifier.fillMaxWidth().elevatedShadow(color = Color.Black.copy(alpha = 0.4f),blurRadius = 20.dp)) }
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = { EmptyLeague() }
}
