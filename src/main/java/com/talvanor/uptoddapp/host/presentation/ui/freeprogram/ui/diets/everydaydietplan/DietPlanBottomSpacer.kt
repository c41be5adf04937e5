/*
 * Supplies a lazy-list item that draws a 200 dp spacer at the end of the diet plan list.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.talvanor.uptoddapp.host.utils.checkUserInput

internal fun DietPlanBottomSpacer(
    isSelectedCategoryIds: SnapshotStateList<String>,
    showDietMarkInduvally: MutableState<Pair<String, Int>>,
): @Composable LazyItemScope.() -> Unit = {
    if (isSelectedCategoryIds.isEmpty() && showDietMarkInduvally.value.first.checkUserInput())
        Spacer(modifier = Modifier.height(200.dp))
    else
        Spacer(modifier = Modifier.height(200.dp))
}
