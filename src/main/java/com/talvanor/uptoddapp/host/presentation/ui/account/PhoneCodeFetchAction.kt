/*
 * Requests the country list for the phone code picker while the form is editable; unlike the
 * country fetch, it also runs from the subscribe screen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel

class PhoneCodeFetchAction(
    private val countryViewModel: CityStateViewModel,
    private val isEditable: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        if (isEditable.value) {
            countryViewModel.getCountry("PhoneCode")
        }
    }
}
