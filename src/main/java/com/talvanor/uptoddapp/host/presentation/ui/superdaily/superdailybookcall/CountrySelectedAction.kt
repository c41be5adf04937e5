/*
 * Handles a pick from a country list bottom sheet. When the current selection type is PhoneCode,
 * it copies the picked item into the shared country detail, and it closes the sheet for every
 * selection type.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailybookcall

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.countries.CountryListItem
import com.talvanor.uptoddapp.host.utils.constant.DeliveryConstant

class CountrySelectedAction(
    private val selectionType: MutableState<String>,
    private val countryDetail: MutableState<CountryDetail?>,
    private val showBottomSheet: MutableState<Boolean>
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // selectionType must hold the exact name of a DeliveryConstant entry, or valueOf throws
        // IllegalArgumentException.
        when (DeliveryConstant.valueOf(selectionType.value)) {
            DeliveryConstant.PhoneCode -> {
                // In this branch the item must be a CountryListItem, or the cast throws
                // ClassCastException.
                it as CountryListItem
                countryDetail.value = CountryDetail(
                        it.id,
                        it.name,
                        it.iso2,
                        it.phonecode
                    )
            }


            else -> {

            }
        }


        showBottomSheet.value = false
    }
}
