/*
 * Builds the lazy content of the tour list. It places one fixed item, then one row for each entry
 * of ls drawn by ProgramTourItemContent, then a second fixed item. Every row shares the same
 * navigation controller, title and lock-icon state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.programtour

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

internal class ProgramTourLazyColumnContent(
    private val ls: List<Triple<String, String, String>>,
    private val navController: NavController?,
    private val title: String,
    private val showLockIconDelegate: MutableState<Boolean>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = ComposableSingletonsItemListScreenKt.lambda_1)
        // count is ls.size, so itemContent runs for each index from 0 until ls.size, and an empty
        // list shows only the two fixed items.
        lazyColumn.items(
            count = ls.size,
            itemContent = ProgramTourItemContent(
                    navController,
                    ls,
                    title,
                    showLockIconDelegate,
                ),
        )
        lazyColumn.item(content = ComposableSingletonsItemListScreenKt.lambda_2)
    }
}
