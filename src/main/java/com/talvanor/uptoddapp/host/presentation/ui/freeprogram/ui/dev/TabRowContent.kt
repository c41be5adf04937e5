/*
 * Emits one Material 3 Tab per title, pairing each title with its list position so that selection
 * and click handling follow the pager's page numbers.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.dev

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.ui.delevelopment.viewmodel.DevelopmentViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun TabRowContent(
    itemTab: List<String>,
    pagerState: PagerState,
    viewmodel: DevelopmentViewModel,
    navController: NavController?,
    coroutineScope: CoroutineScope,
    showLockIcon: MutableState<Boolean>
) {
    // Titles must be in the same order as the pager pages. A tab is selected when currentPage
    // equals its position, and a new TabClickAction is built on every recomposition.
    itemTab.forEachIndexed { index, title ->
        Tab(
            selected = pagerState.currentPage == index,
            onClick = TabClickAction(index, viewmodel, navController, coroutineScope, showLockIcon, pagerState),
            text = { TabTitleContent(pagerState, index, title) }
        )
    }
}
