/*
 * Handles a click in the country bottom sheet. In phone-code mode it treats the clicked item as a
 * CountryListItem, copies its id, name, iso2 and phone code into a new CountryDetail, and stores
 * that in the shared country state; in every mode it then closes the sheet.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.domain.model.countries.CountryDetail
import com.talvanor.uptoddapp.host.domain.model.countries.CountryListItem
import com.talvanor.uptoddapp.host.utils.constant.DeliveryConstant

class CountrySelected(
    private val selectionType: MutableState<String>,
    private val countryDetail: MutableState<CountryDetail?>,
    private val showBottomSheet: MutableState<Boolean>
): (Any) -> Unit {

    override fun invoke(it: Any) {
        // selectionType must hold the exact name of a DeliveryConstant entry, because valueOf
        // throws IllegalArgumentException for any other string.
        when(DeliveryConstant.valueOf(selectionType.value)){
            DeliveryConstant.PhoneCode-> {
                // The cast throws ClassCastException for any other item type; on success it
                // smart-casts it for the property reads below.
                it as CountryListItem
                setCountryDetail(
                    countryDetail,
                    CountryDetail(
                        it.id,
                        it.name,
                        it.iso2,
                        it.phonecode
                    )
                )
            }
            else -> {}
        }
        // This sits outside the when, so the sheet closes even for selection types that store
        // nothing.
        showBottomSheet.value = false
    }
}

/** Stores the picked country in the sheet's country state, handed in by the composable that owns it. */
internal fun setCountryDetail(countryDetail: MutableState<CountryDetail?>, detail: CountryDetail) {
    countryDetail.value = detail
}
