/*
 * Reloads posts and animates the list back to the first item when the initial load is not yet done
 * or the global showContentPostFlg is set. The flag is cleared so a request fires once, and the
 * call suspends until the scroll ends.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import com.talvanor.uptoddapp.host.presentation.ui.community.viewmodel.CommunityViewModel
import com.talvanor.uptoddapp.host.utils.constant.MainConstant

suspend fun communityApiCall(
    viewModel: CommunityViewModel,
    stateList: LazyListState,
    isCommunityApiCallDone: () -> Boolean
) {
    if (!isCommunityApiCallDone() || MainConstant.showContentPostFlg) {
        viewModel.getPost(null)
        MainConstant.showContentPostFlg = false
        stateList.animateScrollToItem(0)
    }
}
