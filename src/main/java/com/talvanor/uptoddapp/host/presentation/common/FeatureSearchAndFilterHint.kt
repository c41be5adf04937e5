/*
 * Maps the stories builder's call onto the shared FeatureSearchAndFilter.
 */
package com.talvanor.uptoddapp.host.presentation.common

import androidx.compose.runtime.Composable

/**
 * The form of the search row the stories builder calls: hintText as the field's hint, the filter
 * icon only with isChildFilterNeeded (it opens nothing there), the keyboard's search key calling
 * onSearchText. textStyle and onClearText are taken for the call's form; the row has no clear
 * button and keeps its own text size.
 */
@Composable
fun FeatureSearchAndFilter(
    text: String,
    topPadding: Int,
    endPadding: Int,
    hintText: String,
    textStyle: Int,
    isChildFilterNeeded: Boolean,
    onTextChange: (String) -> Unit,
    onClearText: () -> Unit,
    onSearchText: () -> Unit
) {
    // endPadding also serves as the start padding, so endPadding 16 insets the row by 16dp on both
    // sides; filter clicks get an empty action.
    FeatureSearchAndFilter(
        text = text,
        topPadding = topPadding,
        endPadding = endPadding,
        hint = hintText,
        startPadding = endPadding,
        showFilter = isChildFilterNeeded,
        onTextChange = onTextChange,
        onFilterClicked = {},
        onDoneKeyBoard = { onSearchText() }
    )
}
