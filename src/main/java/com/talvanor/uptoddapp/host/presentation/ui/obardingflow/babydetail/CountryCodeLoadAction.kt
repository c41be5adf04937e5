/*
 * Wraps a country fetch on the given view model as a no-argument function, always passing
 * "PhoneCode".
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel

class CountryCodeLoadAction(
    private val cityStateViewModel: CityStateViewModel
) : () -> Unit {
    override fun invoke() {
        cityStateViewModel.getCountry("PhoneCode")
    }
}
