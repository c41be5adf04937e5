/*
 * Forwards each search text change, unmodified, to FilterViewModel.onSearchQueryChanged, so all
 * filtering logic stays in the view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

@Suppress("KotlinConstantConditions")
private data class SearchQueryListener(
    val filterViewModel: FilterViewModel
): (String)-> Unit {
    override fun invoke(it: String) {
        filterViewModel.onSearchQueryChanged(it)
    }
}
