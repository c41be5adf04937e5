/*
 * Adds one list item showing a diet's daytime and timings with the progress and status stored
 * under that daytime in progressItem.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.freediets.diet.Diet

fun LazyListScope.everyDayDietPlanDietItem(
    diet: Diet,
    progressItem: State<Map<String, Pair<String, Float>>>
) {
    item {
        // A daytime missing from the map shows zero progress and an empty status.
        showDateMile(
            dayTime = diet.daytime,
            timing = diet.timings,
            progress = progressItem.value[diet.daytime]?.second ?: 0f,
            status = progressItem.value[diet.daytime]?.first ?: ""
        )
    }
}
