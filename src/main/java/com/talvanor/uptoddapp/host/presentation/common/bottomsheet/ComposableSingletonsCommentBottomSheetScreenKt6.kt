/*
 * Draws one comment shimmer placeholder for a lazy list item; its scope and index parameters match
 * the LazyItemScope.(Int) shape that lambda_2 needs.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.GetCommunityCommentShimmer

internal object ComposableSingletonsCommentBottomSheetScreenKt6 {
  @Composable
  public operator fun invoke(scope: LazyItemScope, index: Int) {
    GetCommunityCommentShimmer()
  }
}
