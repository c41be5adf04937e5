/*
 * Has the same body as SageScreenSearchAction1, forwarding each query string to
 * onSearchQueryChanged on its view model.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

private class SageScreenSearchAction2(
    private val filterViewModel: SearchViewModel
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        filterViewModel.onSearchQueryChanged(it)
    }
}
