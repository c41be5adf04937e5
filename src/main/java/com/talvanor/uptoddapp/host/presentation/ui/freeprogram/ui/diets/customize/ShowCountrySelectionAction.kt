/*
 * Opens the picker bottom sheet for countries: it sets the sheet title, loads the country list
 * into the search view model, then shows the sheet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

class ShowCountrySelectionAction(
    private val searchViewModel: SearchViewModel,
    private val countryList: Array<String>,
    private val selectInfomation: MutableState<String>,
    private val showBottomSheet: MutableState<Boolean>
) : () -> Unit{
    override fun invoke() {
        // This title lacks "Season", so SelectionResultAction later stores the pick as the
        // country.
        selectInfomation.value = "Select Country"
        searchViewModel.setCustomizeData(countryList)
        showBottomSheet.value = true
    }
}
