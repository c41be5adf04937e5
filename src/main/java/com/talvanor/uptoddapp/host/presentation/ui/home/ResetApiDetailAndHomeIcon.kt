/*
 * Clears the shared isApiDetail flag on PlayTimeViewModel and, only when the filter list is empty,
 * resets the home screen icons to appFeatureList.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.domain.model.home.appFeatureList
import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel
import com.talvanor.uptoddapp.host.presentation.ui.playtime.viewmodel.PlayTimeViewModel

internal fun resetApiDetailAndHomeIcon(
    searchViewModel: SearchViewModel,
    filterList: State<List<Any>>,
) {
    PlayTimeViewModel.isApiDetail = false

    if (filterList.value.isEmpty()) {
        searchViewModel.setHomeScreenIcon(appFeatureList())
    }
}
