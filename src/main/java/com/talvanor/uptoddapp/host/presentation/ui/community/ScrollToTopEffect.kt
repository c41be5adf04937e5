/*
 * Runs only when the global showContentPostFlg is set: reloads "Query" posts, scrolls the list to
 * its first item, then clears the flag.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyListState

import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityQnAViewModel
import com.talvanor.uptoddapp.host.utils.constant.MainConstant

class ScrollToTopEffect(
    private val viewModelQnA: CommunityQnAViewModel,
    private val stateList: LazyListState
) {
    suspend operator fun invoke() {
        if (MainConstant.showContentPostFlg) {
            viewModelQnA.getPost("Query")
            stateList.animateScrollToItem(0)
            // Cleared last, so a cancellation during the scroll leaves the flag set and the next
            // invoke repeats the work.
            MainConstant.showContentPostFlg = false
        }
    }
}
