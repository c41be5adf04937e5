package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState

internal class OptionSelected(
    private val selectInformationDelegate: MutableState<String>,
    private val seasonDelegate: MutableState<String>,
    private val countryDelegate: MutableState<String>,
    private val showBottomSheetDelegate: MutableState<Boolean>
) : (Any) -> Unit {
    override fun invoke(option: Any) {
        // The sheet title tells whether a season or a country was picked
        if (getSelectInformation(selectInformationDelegate).contains("Season", ignoreCase = true)) {
            setSeason(seasonDelegate, option.toString())
        } else {
            setCountry(countryDelegate, option.toString())
        }
        // The sheet closes only after the choice is stored.
        setShowBottomSheet(showBottomSheetDelegate, false)
    }
}
