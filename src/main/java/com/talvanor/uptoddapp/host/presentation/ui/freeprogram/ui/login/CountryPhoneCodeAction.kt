/*
 * Zero-argument callback that asks the city/state view model for countries, passing the name of
 * DeliveryConstant.PhoneCode as the argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel
import com.talvanor.uptoddapp.host.utils.constant.DeliveryConstant

import kotlin.Unit

class CountryPhoneCodeAction(private val cityStateViewModel: CityStateViewModel) : Function0<Unit> {
    override fun invoke() {
        cityStateViewModel.getCountry(DeliveryConstant.PhoneCode.name)
    }
}
