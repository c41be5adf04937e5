/*
 * Forwards each text change from a search field to the view model's searchQueryItem, passing the
 * string unchanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert

import com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert.viewmodel.SuggestedExpertViewModel

internal class SearchQueryHandler1(private val viewModel: SuggestedExpertViewModel) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        return viewModel.searchQueryItem(p1)
    }
}
