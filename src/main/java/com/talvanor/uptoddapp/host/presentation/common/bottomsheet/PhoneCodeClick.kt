/*
 * A no-argument callable that asks the CityStateViewModel to load countries, passing the
 * "PhoneCode" key.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel

class PhoneCodeClick(
    private val viewModel:CityStateViewModel
):()-> Unit {
    override fun invoke() {
        viewModel.getCountry("PhoneCode")
    }

}
