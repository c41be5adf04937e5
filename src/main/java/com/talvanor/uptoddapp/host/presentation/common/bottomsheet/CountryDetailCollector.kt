/*
 * Collects the view model's country-detail stream into three Compose states: loading text, error
 * text and the loaded CountryDetail. invoke suspends while the stream keeps emitting, and every
 * Error or Success emission resets the loading text.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.ApiResponseWrapper

import kotlinx.coroutines.flow.collectLatest

internal class CountryDetailCollector(
    private val viewModel: CityStateViewModel,
    private val showLoading: MutableState<String>,
    private val error: MutableState<String>,
    private val countryDetailState: MutableState<CountryDetail>
) {
    suspend operator fun invoke() {
        viewModel.countryDetail.collectLatest { result ->
            when (result) {
                is ApiResponseWrapper.Error -> {
                    showLoading.value = ""
                    error.value = getErrorText(result.data, result.exception)
                }

                is ApiResponseWrapper.Loading -> showLoading.value = result.data.toString()
                is ApiResponseWrapper.Success -> {
                    showLoading.value = ""
                    // Success data must be a CountryDetail. Any other type makes the cast throw,
                    // which ends the collection.
                    countryDetailState.value = result.data as CountryDetail
                }
            }
        }
    }
}
