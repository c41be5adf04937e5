/*
 * On each invocation, calls getCountry on the supplied CityStateViewModel, always passing the
 * fixed argument "PhoneCode".
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailybookcall

import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel

class PhoneCodeClickHandler(
    private val cityStateViewModel: CityStateViewModel
) : () -> Unit {
    override fun invoke() {
        cityStateViewModel.getCountry("PhoneCode")
    }
}
