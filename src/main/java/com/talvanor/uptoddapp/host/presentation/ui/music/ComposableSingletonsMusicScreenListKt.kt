/*
 * Keeps three fixed composable lambdas as single shared instances, built once when this object
 * loads. Two are lazy-list item bodies that only add vertical space, and the third draws
 * MusicScreenList with fixed arguments.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Cached composable lambdas used by MusicScreenList
object ComposableSingletonsMusicScreenListKt {

    /**
     * The LazyItemScope receiver is ignored, so the item is just an empty gap 100 dp tall.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(12771522, false, @Composable { _: LazyItemScope -> Spacer(modifier = Modifier.height(100.dp)) }) as @Composable LazyItemScope.() -> Unit

    /**
     * Same shape as lambda_1 but twice as tall, at 200 dp.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(2040223659, false, @Composable { _: LazyItemScope -> Spacer(modifier = Modifier.height(200.dp)) }) as @Composable LazyItemScope.() -> Unit

    /**
     * Takes no receiver, so it is not a list item, and passes null and false as MusicScreenList's
     * two arguments.
     */
    internal val lambda_3: @Composable () -> Unit = composableLambdaInstance(170370334, false, @Composable { MusicScreenList(null, false) }) as @Composable () -> Unit
}
