/*
 * Requests the country list for the country picker, but only when the form is editable and the
 * screen was not opened from the subscribe flow.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel

class CountryFetchAction(
    private val isFromSubscribeScreen: Boolean,
    private val countryViewModel: CityStateViewModel,
    private val isEditable: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        if (isEditable.value && !isFromSubscribeScreen) {
            countryViewModel.getCountry("Country")
        }
    }
}
