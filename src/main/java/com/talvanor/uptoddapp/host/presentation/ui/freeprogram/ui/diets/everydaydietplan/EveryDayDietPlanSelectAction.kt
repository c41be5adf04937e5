/*
 * Builds a click handler that clears the individual mark to an empty key and -1, then toggles the
 * diet's daytime in the selected list.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.talvanor.uptoddapp.host.domain.model.freediets.diet.Diet

fun everyDayDietPlanSelectAction(
    isSelectedCategoryIds: SnapshotStateList<String>,
    item: Diet,
    showDietMarkInduvally: MutableState<Pair<String, Int>>
): () -> Unit = {
    showDietMarkInduvally.value = Pair("", -1)
    if (item.daytime in isSelectedCategoryIds) {
        // This handler adds a daytime only when it is absent, so removing the first match clears
        // it.
        isSelectedCategoryIds.remove(item.daytime)
    } else {
        isSelectedCategoryIds.add(item.daytime)
    }
}
