/*
 * Holds lambdas for the item list screen: two vertical spacers of 170 and 200 dp, and a
 * ProgramTourList built with a null controller and an empty title.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsItemListScreenKt {

    /**
     * The LazyItemScope receiver means this spacer can only be used as item content inside a lazy
     * list.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(170.dp)
        )

    }

    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(200.dp))
    }

    internal val lambda_3: @Composable () -> Unit = {
        ProgramTourList(
            controller = null,
            title = ""
        )
    }
}
