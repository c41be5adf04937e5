/*
 * Item content for an indexed lazy-list slot that ignores its Int index and shows
 * GetCommunityCommentShimmer at every position.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.GetCommunityCommentShimmer

val ViewPostScreenLambda9: @Composable LazyItemScope.(Int) -> Unit = {
    GetCommunityCommentShimmer()
}
