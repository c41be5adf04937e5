/*
 * Opens the season picker like the country picker, but its title "Select your Season" contains
 * "Season", which makes OptionSelected store the pick as the season.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

class SeasonPickerClick(
    private val searchViewModel: SearchViewModel,
    private val seasonList: Array<String>,
    private val selectInformationDelegate: MutableState<String>,
    private val showBottomSheetDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        selectInformationDelegate.value = "Select your Season"
        searchViewModel.setCustomizeData(seasonList)
        showBottomSheetDelegate.value = true
    }
}
