package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import com.talvanor.uptoddapp.host.presentation.ui.obardingflow.viewmodel.CityStateViewModel

/**
 * Object type that fetches country phone codes for the bottom sheet.
 */
internal class FetchPhoneCodesAction(
    private val viewModel: CityStateViewModel
) : () -> Unit {
    override fun invoke() {
        // "PhoneCode" matches DeliveryConstant.PhoneCode, which CountrySelectedAction handles.
        viewModel.getCountry("PhoneCode")
    }
}
