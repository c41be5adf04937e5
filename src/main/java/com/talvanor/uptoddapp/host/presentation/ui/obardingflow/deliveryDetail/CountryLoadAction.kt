/*
 * Asks the held view model to load countries, passing the fixed argument "PhoneCode" on every
 * call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel

internal class CountryLoadAction(
    val countryViwModel: CityStateViewModel
) : Function0<Unit> {
    override fun invoke() {
        countryViwModel.getCountry("PhoneCode")
    }
}
