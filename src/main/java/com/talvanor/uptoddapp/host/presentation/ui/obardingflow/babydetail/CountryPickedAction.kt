/*
 * Handles an item picked from a bottom sheet. When the current selection type names
 * DeliveryConstant.PhoneCode, it copies the item's id, name, iso2 and phonecode into a new
 * CountryDetail for the shared country state. Other selection types change nothing. The sheet flag
 * is then set to false in every case.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.countries.CountryListItem
import com.talvanor.uptoddapp.host.utils.constant.DeliveryConstant

class CountryPickedAction(
    private val selectionType: MutableState<String>,
    private val countryDetail: MutableState<CountryDetail?>,
    private val showBottomSheet: MutableState<Boolean>
) : (Any) -> Unit {
    override fun invoke(item: Any) {
        // !! throws if getSelectionType yields null, and valueOf throws for a string that names no
        // DeliveryConstant entry.
        when (DeliveryConstant.valueOf(getSelectionType(selectionType)!!)) {
            DeliveryConstant.PhoneCode -> {
                // The cast throws ClassCastException if the sheet passes anything other than a
                // CountryListItem.
                val value = item as CountryListItem
                setCountryDetail(
                    countryDetail, CountryDetail(
                        value.id, value.name, value.iso2, value.phonecode
                    )
                )
            }

            else -> {}
        }

        setShowBottomSheet(showBottomSheet, false)
    }

}
