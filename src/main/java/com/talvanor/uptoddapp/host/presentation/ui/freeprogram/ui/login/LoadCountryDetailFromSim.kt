/*
 * Requests country details for the SIM's country ISO code, falling back to "IN" when the SIM gives
 * none.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import android.content.Context
import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.getSimCountryIso

fun loadCountryDetailFromSim(
    cityStateViewModel: CityStateViewModel,
    context: Context
) {
    val isoCode = getSimCountryIso(context)
    cityStateViewModel.getCountryDetail(isoCode ?: "IN")
}
