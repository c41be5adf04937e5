package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import androidx.compose.runtime.MutableState

class SelectionResultAction(
    private val selectInfomation: MutableState<String>,
    private val season: MutableState<String>,
    private val country: MutableState<String>,
    private val showBottomSheet: MutableState<Boolean>
) : (Any) -> Unit {

    override fun invoke(it: Any) {
        // The sheet title tells whether the picked value is a season or a country
        when {
            // ShowSeasonSelectionAction sets a title containing "Season", while the country title
            // does not, so any other title stores the value as the country.
            selectInfomation.value.contains("Season", ignoreCase = true) -> season.value = it.toString()
            else -> country.value = it.toString()
        }
        // The sheet closes only after the picked value is stored.
        showBottomSheet.value = false
    }
}
