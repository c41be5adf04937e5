/*
 * Works as a plain click callback that asks the country request with "PhoneCode" only while the
 * phone number is editable.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel

class PhoneCodeClickAction(
    private val cityStateViewModel: CityStateViewModel,
    private val phoneNumberIsEditable: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        // The flag is read on each click, so a change to it takes effect without making a new
        // action.
        if (phoneNumberIsEditable.value) {
            cityStateViewModel.getCountry("PhoneCode")
        }
    }
}
