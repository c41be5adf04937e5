/*
 * Does the same forwarding as SearchQueryChangeListener, sending every string straight to
 * onSearchQueryChanged on the given view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

internal class SearchQueryListener(private val filterViewModel: SearchViewModel) : Function1<String, Unit> {
    override fun invoke(str: String) {
        filterViewModel.onSearchQueryChanged(str)
    }
}
