/*
 * Handles a pick from the shared bottom sheet by storing the option's text as the season or the
 * country, then closing the sheet.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

import androidx.compose.runtime.MutableState

internal class OptionSelected(
    private val selectInformationDelegate: MutableState<String>,
    private val seasonDelegate: MutableState<String>,
    private val countryDelegate: MutableState<String>,
    private val showBottomSheetDelegate: MutableState<Boolean>
) : (Any) -> Unit {
    /**
     * The branch depends on the title a picker click set before opening the sheet.
     */
    override fun invoke(option: Any) {
        // The sheet title tells whether a season or a country was picked
        if (selectInformationDelegate.value.contains("Season", ignoreCase = true)) {
            // With the title "Select your Season" the match is true, so the season is set; "Select
            // Country" holds no "Season" and falls to the country.
            seasonDelegate.value = option.toString()
        } else {
            countryDelegate.value = option.toString()
        }
        showBottomSheetDelegate.value = false
    }
}
