package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

import com.talvanor.uptoddapp.host.presentation.common.viewmodel.SearchViewModel

/** The stories builder's search: each change of the text filters the toy's videos. */
internal fun SearchViewModel.onSearchTextChange(text: String) = onSearchQueryChanged(text)

/** The keyboard's search key: the list already follows the text; the query is applied again. */
internal fun SearchViewModel.onSearchText() = onSearchQueryChanged(searchQuery.value)
