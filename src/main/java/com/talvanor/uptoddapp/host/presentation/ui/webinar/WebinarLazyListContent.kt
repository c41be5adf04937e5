/*
 * Fills the webinar screen's lazy column in a fixed order: a top section, the upcoming-webinar
 * section, a middle section, one row per filtered item, then a bottom section. The state holders
 * it receives are handed through to UpcomingWebinarSection unchanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.webinar

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.webinar.UpcomingWebinar
import com.talvanor.uptoddapp.host.domain.model.webinar.WebinarResponse
import com.talvanor.uptoddapp.host.presentation.ui.webinar.viewodel.WebinarListViewModel

@Suppress("KotlinConstantConditions")
private data class WebinarLazyListContent(
    val data: WebinarResponse,
    val upcomingWebinarState: MutableState<UpcomingWebinar?>,
    val isRegisteredState: MutableState<Boolean?>,
    val viewModel: WebinarListViewModel,
    val context: android.content.Context,
    val showBookMasterClassPopupState: MutableState<Boolean?>,
    val joinDetailOpenState: MutableState<Boolean?>,
    val filterState: State<List<Any>>,
    val navController: NavController?
): (LazyListScope)-> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { WebinarListTopSection() }
        lazyColumn.item {
            UpcomingWebinarSection(
                data,
                upcomingWebinarState,
                isRegisteredState,
                viewModel,
                context,
                showBookMasterClassPopupState,
                joinDetailOpenState
            )
        }
        lazyColumn.item { WebinarListMiddleSection() }
        // Reads the filtered list once, so count, contentType and each row's lookup all use the
        // same snapshot; reading filterState here ties the rows to its current value.
        val items = filterState.value
        // With key null, rows are identified by position, and ItemTypeLambda gives every row the
        // same null content type; an empty list adds no rows between middle and bottom.
        lazyColumn.items(
            count = items.size,
            key = null,
            contentType = ItemTypeLambda(items)
        ) { index ->
            WebinarListItem(index, items[index], viewModel, navController)
        }
        lazyColumn.item { WebinarListBottomSection() }
    }
}
