/*
 * Click handler that loads the states of the selected country. When checkUserInput flags the
 * country code as missing, it shows a toast instead.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import android.content.Context

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.toastMsg

class StatesLoadClick(
    private val countryViwModel: CityStateViewModel,
    private val context: Context,
    private val stateCountryCode: MutableState<String>
) :
    () -> Unit {
    override fun invoke() {
        if (!checkUserInput(readStateCountryCode(stateCountryCode))) {
            // This code is the iso2 value that SelectionItemChosen stores when a country is
            // picked.
            countryViwModel.getStates(readStateCountryCode(stateCountryCode))
        } else {
            toastMsg(context, "Please select your country")
        }
    }

}
