/*
 * Requests the states of the selected country when the form is editable, and shows a toast instead
 * when no country has been chosen.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import android.content.Context

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.toastMsg

class StatesFetchAction(
    private val countryViewModel: CityStateViewModel,
    private val context: Context,
    private val isEditable: MutableState<Boolean>,
    private val stateCountryCode: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        if (isEditable.value) {
            // The code is the iso2 set by country selection; when checkUserInput flags it, only
            // the toast is shown and no request goes out.
            if (!checkUserInput(stateCountryCode.value)) {
                countryViewModel.getStates(stateCountryCode.value)
            } else {
                context.toastMsg("Please select your country")
            }
        }
    }
}
