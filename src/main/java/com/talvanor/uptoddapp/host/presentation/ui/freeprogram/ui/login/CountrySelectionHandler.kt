/*
 * Handles a pick from the country bottom sheet. The current selection type decides how the picked
 * item is read, and the sheet is then closed.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.countries.CountryListItem
import com.talvanor.uptoddapp.host.utils.constant.DeliveryConstant

import kotlin.Unit

internal class CountrySelectionHandler(private val selectionType: MutableState<String>,
                                       private val countryDetail: MutableState<CountryDetail?>,
                                       private val showBottomSheet: MutableState<Boolean>) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // valueOf throws IllegalArgumentException if selectionType holds a string that names no
        // DeliveryConstant entry, so it must hold a constant's name before this runs.
        when (DeliveryConstant.valueOf(selectionType.value)) {
            DeliveryConstant.PhoneCode -> {
                // In PhoneCode mode the item must be a CountryListItem, or the cast throws
                // ClassCastException.
                val countryListItem = it as CountryListItem
                countryDetail.value = CountryDetail(countryListItem.id, countryListItem.name, countryListItem.iso2, countryListItem.phonecode)
            }
            else -> {}
        }
        // Runs for every selection type that gets past the when without throwing, including the
        // ones it ignores.
        showBottomSheet.value = false
    }
}
