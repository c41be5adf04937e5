/*
 * Forwards every value of CityStateViewModel's countryDetail flow to a CountryDetailHandler, which
 * writes the loading, error and country-detail states.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Single responsibility: collect country-detail state updates.
 */
internal class CountryDetailCollector(
    private val countryViewModel: CityStateViewModel,
    private val showLoadingState: MutableState<String>,
    private val errorState: MutableState<String>,
    private val countryDetailState: MutableState<CountryDetail?>
) {
    suspend fun execute() {
        // collectLatest cancels a handle call still running when a newer value arrives, so only
        // the newest value's handling is sure to finish.
        countryViewModel.countryDetail.collectLatest(
            CountryDetailHandler(showLoadingState, errorState, countryDetailState)::handle
        )
    }
}
