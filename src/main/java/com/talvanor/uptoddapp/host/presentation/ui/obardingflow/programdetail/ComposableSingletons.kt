/*
 * Stores two composable lambdas in one object, so each is built once when the object loads and is
 * then reused.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.programdetail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ObjectPropertyName", "StaticFieldLeak")
object ComposableSingletonsProgramDetailScreenKt {
    /**
     * Runs as a lazy list item and adds an 80 dp blank gap.
     */
    internal val `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }

    /**
     * Remembers a nav controller where it composes and passes it with true.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        ProgramDetailScreen(androidx.navigation.compose.rememberNavController(), true)
    }
}
