/*
 * Triggers the everyday meal fetch only while the given state holds no response, so calls after
 * data has arrived do nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.domain.model.everydaydiet.EveryDayMealResponse
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.EveryDayDietViewModel

internal suspend fun fetchEveryDayMealIfMissing(
    everyDayDietPlan: EveryDayDietViewModel,
    data: State<EveryDayMealResponse?>
) {
    if (data.value == null) {
        everyDayDietPlan.getEveryDayMeal()
    }
}
