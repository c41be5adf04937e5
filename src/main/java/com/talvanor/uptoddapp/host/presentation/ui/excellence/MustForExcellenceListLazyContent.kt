/*
 * Builds the rows of a lazy list from an excellence feed state. While the feed is null it shows
 * ten placeholder rows. Otherwise it shows one row per excellence entry and then one trailing
 * item. Each row's first callback writes that entry's question, options and id into the shared
 * bottom-sheet state. Its second callback navigates to a detail route built from the id.
 */
package com.talvanor.uptoddapp.host.presentation.ui.excellence

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.navigation.NavController

import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.ExcellenceFeedResponse
import com.talvanor.uptoddapp.host.domain.model.excellence.feedapi.Option

/**
 * As a Function1<LazyListScope, Unit>, an instance can be passed wherever a LazyListScope builder
 * function is expected.
 */
internal class MustForExcellenceListLazyContent(
    private val excellenceDelegate: State<ExcellenceFeedResponse?>,
    private val showBottomSheetDelegate: MutableState<Triple<String, List<Option>, Int>>,
    private val navController: NavController
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        if (excellenceDelegate.value == null) {
            // Placeholder rows while the feed is still loading
            lazyListScope.items(10, null, null, ComposableSingletonsMustForExcellenceList.lambda1)
        } else {
            val excellenceResponse = excellenceDelegate.value
            // A null data or excellence list becomes empty, so only the trailing item is shown.
            val excellenceList = excellenceResponse?.data?.excellence ?: emptyList()
            val showBottomSheet = showBottomSheetDelegate
            val controller = navController
            // The index is ignored. An entry with id 7 navigates to excellence_detail/7.
            lazyListScope.itemsIndexed(excellenceList) { _, excellence ->
                GetListAttribute(
                    Modifier,
                    excellence?.userResponse,
                    {
                        // A missing question or options become empty, and a missing id becomes 0.
                        showBottomSheet.value = Triple(
                            excellence?.question.orEmpty(),
                            excellence?.options.orEmpty(),
                            excellence?.id ?: 0
                        )
                    },
                    { controller.navigate("excellence_detail/${excellence?.id}") },
                    excellence
                )
            }
            // This item is added after every row, even when the list is empty.
            lazyListScope.item(null, null, ComposableSingletonsMustForExcellenceList.lambda2)
        }
    }
}
