/*
 * Composable lambdas for the milestone list: a preview that builds BabyMileStoneList without a
 * navigation controller, and two item bodies that each add a fixed 150dp gap.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object BabyMileStoneListComposables {

    /**
     * Passing null renders the list with no navigation wired up.
     */
    internal val listPreview: @Composable () -> Unit = {
        BabyMileStoneList(
            navController = null,
        )
    }

    /** List item holding a 150dp spacer. */
    internal val firstItemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(150.dp))
    }

    /** List item holding a 150dp spacer. */
    internal val secondItemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(150.dp))
    }
}
