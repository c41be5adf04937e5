/*
 * Asks the view model for the diet fact only while no diet response is held, so a screen that
 * already has data does not fetch it again.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietplan

import androidx.compose.runtime.State

import com.talvanor.uptoddapp.host.domain.model.freediets.diet.DietScreenList
import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.DietViewModel

internal suspend fun fetchDietFactIfMissing(everyDayDietViewModel: DietViewModel, dietResponse: State<DietScreenList?>) {
    if (dietResponse.value == null) {
        everyDayDietViewModel.getDietFact()
    }
}
