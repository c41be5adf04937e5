/*
 * Waits 800 ms, then has the view model fetch diet facts. Cancelling the caller during the wait
 * skips the fetch.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.facts

import com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.viewmodel.DietFactViewModel
import kotlinx.coroutines.delay

internal suspend fun loadDietFactsAfterDelay(viewModel: DietFactViewModel) {
    delay(800)
    viewModel.getDietFacts()
}
