/*
 * Forwards each change to the search text to the filter view model as it arrives.
 */
package com.talvanor.uptoddapp.host.presentation.ui.dailyTips

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

internal class SearchQueryAction(
    private val filterViewModel: FilterViewModel,
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        filterViewModel.onSearchQueryChanged(it)
    }

}
