/*
 * Handles a pick from the country bottom sheet. The current selection type decides how the picked
 * item is read, and the sheet closes whatever the type is.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.countries.CountryListItem
import com.talvanor.uptoddapp.host.utils.constant.DeliveryConstant

internal class CountrySelectionAction(
    private val selectionType: MutableState<String>,
    private val countryDetail: MutableState<CountryDetail?>,
    private val showBottomSheet: MutableState<Boolean>
): (Any) -> Unit {
    override fun invoke(item: Any) {
        // selectionType must hold the exact name of a DeliveryConstant entry, or valueOf throws.
        when (DeliveryConstant.valueOf(selectionType.value)) {
            DeliveryConstant.PhoneCode -> {
                // For PhoneCode the item must be a CountryListItem, or the cast throws
                // ClassCastException.
                val itemData = item as CountryListItem
                countryDetail.value = CountryDetail(
                    id = itemData.id,
                    name = itemData.name,
                    iso2 = itemData.iso2,
                    phonecode = itemData.phonecode
                )
            }
            else -> {}
        }
        // Runs for every type, even ones that store nothing.
        showBottomSheet.value = false
    }
}
