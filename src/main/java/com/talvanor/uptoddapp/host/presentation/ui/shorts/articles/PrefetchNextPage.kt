/*
 * Requests the next page once page is within two of the list end: with 10 articles, pages 8 and 9
 * call nextPage; with an empty list, page 0 already does.
 */
package com.talvanor.uptoddapp.host.presentation.ui.shorts.articles

import androidx.compose.runtime.State
import com.talvanor.uptoddapp.host.domain.model.inshort.Short
import com.talvanor.uptoddapp.host.presentation.ui.shorts.viewmodel.ShortViewModel

fun prefetchNextPage(
    page: Int,
    viewModel: ShortViewModel,
    articlesList: State<List<Short?>>
) {
    if (page >= articlesList.value.size - 2) {
        viewModel.nextPage()
    }
}
