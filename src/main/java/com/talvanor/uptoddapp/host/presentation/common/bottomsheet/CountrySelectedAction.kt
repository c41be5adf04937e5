/*
 * Handles a pick from the bottom sheet list: it reads the selection type from shared state and,
 * for the phone-code type, stores the picked country as a CountryDetail before closing the sheet.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.countries.CountryListItem
import com.talvanor.uptoddapp.host.utils.constant.DeliveryConstant

/**
 * Object type that implements the selection action for the bottom sheet countries list.
 */
internal class CountrySelectedAction(
    private val selectionTypeState: MutableState<String>,
    private val countryDetailState: MutableState<CountryDetail?>,
    private val showBottomSheetState: MutableState<Boolean>
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        // valueOf needs the state to hold an exact constant name, or it throws.
        when (DeliveryConstant.valueOf(selectionTypeState.value)) {
            DeliveryConstant.PhoneCode -> {
                val country = item as CountryListItem
                setCountryDetail(
                    countryDetailState,
                    CountryDetail(country.id, country.name, country.iso2, country.phonecode)
                )
            }
            else -> {}
        }
        // Runs for every selection type, so the sheet closes even when nothing is stored.
        showBottomSheetState.value = false
    }
}
