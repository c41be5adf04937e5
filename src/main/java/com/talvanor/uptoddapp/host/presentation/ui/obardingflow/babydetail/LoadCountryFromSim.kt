/*
 * Asks CityStateViewModel for the details of the country reported by the SIM, and uses a fixed
 * code when getSimCountryIso returns null.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import android.content.Context

import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.getSimCountryIso

internal fun loadCountryFromSim(cityStateViewModel: CityStateViewModel, context: Context) {
    val simCountryIso = getSimCountryIso(context)
    // Default to India when the SIM reports no country
    cityStateViewModel.getCountryDetail(simCountryIso ?: "IN")
}
