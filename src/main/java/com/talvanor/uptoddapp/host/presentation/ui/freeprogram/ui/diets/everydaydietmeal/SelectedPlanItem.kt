/*
 * Shows the selected plan card in a lazy list, fed by the view model's baby data and the current
 * meal response.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.domain.model.everydaydiet.EveryDayMealResponse
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.EveryDayDietViewModel

@Composable
internal fun LazyItemScope.SelectedPlanItem(
    everyDayDietPlan: EveryDayDietViewModel,
    mealResponse: State<EveryDayMealResponse?>,
    navController: NavController?
) {
    showCardWithSelectedPlan(
        modifier = Modifier.padding(horizontal = 16.dp),
        everyDayDietPlan.getBabyResponse(),
        mealResponse.value?.data?.currentDaytimeStatus,
        OpenDietPlanAction(navController)
    )
}
