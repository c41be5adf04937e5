/*
 * Builds the lazy-list content for the suggested-expert screen: a title row, one row per paged
 * expert, extra rows chosen by the paging load states, and a bottom spacer. The refresh and append
 * states are checked one after the other, so both can add rows in the same pass. Load errors are
 * written into the errorMessage and isErrorFollowing states passed in by the caller. The flag
 * stops later errors from overwriting the message until it is set back to false.
 */
package com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.talvanor.uptoddapp.host.domain.model.community.featureExperts.FeaturedExpert
import com.talvanor.uptoddapp.host.presentation.common.bottomsheet.getErrorText
import com.talvanor.uptoddapp.host.presentation.ui.suggestedexpert.viewmodel.SuggestedExpertViewModel
import com.talvanor.uptoddapp.host.utils.setLogCat

internal class SuggestedExpertList(
    private val featuredExpert: LazyPagingItems<FeaturedExpert>,
    private val searchQuery: State<String>,
    private val viewModel: SuggestedExpertViewModel,
    private val navController: NavController?,
    private val isErrorFollowing: MutableState<Boolean>,
    private val errorMessage: MutableState<String>
) : Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        p1.item {
            SearchTitleItem(searchQuery)(this)
        }
        // Keys come from expert ids via ExpertKey, so rows keep their identity as pages arrive.
        p1.items(count = featuredExpert.itemCount, key = ExpertKey(featuredExpert)) {
            ExpertItem(featuredExpert, viewModel, navController)(this, it)
        }
        // Refresh covers the first load or a reload. While it is loading or has failed, six
        // skeleton rows follow any items already listed.
        when (val state = featuredExpert.loadState.refresh) {
            is LoadState.Error -> {

                // Only the first load error is reported
                if (!isErrorFollowing.value) {
                    errorMessage.value = getErrorText(null, (state.error as Exception))
                    isErrorFollowing.value = true
                }
                if (!state.endOfPaginationReached)
                    p1.items(
                        count = 6,
                    ) {
                        UserSkeletonRow(isRefreshLoad = false)
                    }
            }

            is LoadState.Loading -> {
                setLogCat("TAG_COMMUNITY_LOADING", "Refresh LOADING IN..")
                if (!state.endOfPaginationReached) {
                    p1.items(
                        count = 6,
                    ) {
                        UserSkeletonRow(true)

                    }
                }
            }
            else -> {
            }
        }
        // Append covers loading further pages. An error adds three error footer rows, and loading
        // adds three placeholder rows.
        when (val state = featuredExpert.loadState.append) {
            is LoadState.Error -> {
                if (!isErrorFollowing.value) {
                    errorMessage.value = getErrorText(null, (state.error as Exception))
                    isErrorFollowing.value = true
                }
                if (!state.endOfPaginationReached) p1.items(count = 3) {
                    ErrorFooter()
                }

            }

            is LoadState.Loading -> {
                if (!state.endOfPaginationReached) {
                    p1.items(count = 3) {
                        ExpertDummyRow()
                    }
                }

            }

            is LoadState.NotLoading -> {
                // The empty-result row needs both conditions. For example, itemCount 0 with
                // endOfPaginationReached true shows NoTimeline, while itemCount 5 adds nothing.
                if (state.endOfPaginationReached && featuredExpert.itemCount <= 0)
                    p1.item {
                        NoTimeline()
                    }

            }
        }
        // Always the last item, adding 70 dp of blank space after every other row.
        p1.item {
            Spacer(modifier = Modifier.height(70.dp))
        }
    }
}
