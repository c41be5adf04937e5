/*
 * Opens the picker bottom sheet for seasons: it sets the sheet title, loads the season list into
 * the search view model, then shows the sheet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

class ShowSeasonSelectionAction(
    private val searchViewModel: SearchViewModel,
    private val seasonList: Array<String>,
    private val selectInfomation: MutableState<String>,
    private val showBottomSheet: MutableState<Boolean>
) : () -> Unit{
    override fun invoke() {
        // This title contains "Season", which makes SelectionResultAction store the pick in
        // season.
        selectInfomation.value = "Select your Season"
        searchViewModel.setCustomizeData(seasonList)
        showBottomSheet.value = true
    }
}
