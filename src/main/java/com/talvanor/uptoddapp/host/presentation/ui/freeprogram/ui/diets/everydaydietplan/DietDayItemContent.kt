package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.talvanor.uptoddapp.host.domain.model.freediets.diet.Diet

/**
 * Builds the lazy-list item body for one diet slot. The item must be a Diet, or the cast throws
 * ClassCastException.
 */
internal fun DietDayItemContent(
    item: Any,
    isSelectedCategoryIds: SnapshotStateList<String>,
    selectedIDs: SnapshotStateList<Int>,
    showDietMarkInduvally: MutableState<Pair<String, Int>>,
): @Composable LazyItemScope.() -> Unit = {
    val typedItem = item as Diet
    val recipes = typedItem.recipes.filter { it.isCompleted == 0 }

    if (recipes.isNotEmpty()) {
        // The select-all control appears only while some recipe is still incomplete, so a fully
        // completed slot shows none.
        selectSelectAll(
            isSelectedCategoryIds.contains(typedItem.daytime),
            everyDayDietPlanSelectAction(
                isSelectedCategoryIds,
                typedItem,
                showDietMarkInduvally
            )
        )
    }

    if (isSelectedCategoryIds.contains(typedItem.daytime)) {
        // After composition, each time this item comes to show its slot selected: adds the ids of
        // its incomplete recipes that are not in the selection yet, so no id is held twice.
        LaunchedEffect(Unit) { selectedIDs.addAll(recipes.map { it.id } - selectedIDs) }
    }
}
