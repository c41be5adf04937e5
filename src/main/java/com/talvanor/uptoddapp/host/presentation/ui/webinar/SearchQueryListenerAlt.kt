/*
 * Behaves just as SearchQueryListener does, passing each search string unchanged to the filter
 * view model's onSearchQueryChanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.FilterViewModel

@Suppress("KotlinConstantConditions")
private data class SearchQueryListenerAlt(
    val filterViewModel: FilterViewModel
): (String)-> Unit {
    override fun invoke(it: String) {
        filterViewModel.onSearchQueryChanged(it)
    }
}
