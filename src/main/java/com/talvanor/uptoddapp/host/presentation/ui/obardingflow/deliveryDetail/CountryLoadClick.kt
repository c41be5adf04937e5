/*
 * Click handler that asks the view model for the country list, passing the fixed label "Country"
 * on every call.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel

class CountryLoadClick(private val countryViwModel: CityStateViewModel) : () -> Unit {
    override fun invoke() {
        countryViwModel.getCountry("Country")
    }

}
