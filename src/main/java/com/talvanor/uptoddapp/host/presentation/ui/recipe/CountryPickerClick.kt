/*
 * Opens the country picker: it titles the shared bottom sheet "Select Country", loads the country
 * list into the search view model, then shows the sheet, whose pick OptionSelected routes by that
 * title.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

class CountryPickerClick(
    private val searchViewModel: SearchViewModel,
    private val countryList: Array<String>,
    private val selectInformationDelegate: MutableState<String>,
    private val showBottomSheetDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectInformationDelegate.value = "Select Country"
        searchViewModel.setCustomizeData(countryList)
        showBottomSheetDelegate.value = true
    }
}
