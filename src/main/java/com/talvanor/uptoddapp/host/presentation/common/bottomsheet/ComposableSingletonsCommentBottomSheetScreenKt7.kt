/*
 * Draws one comment shimmer placeholder per lazy item through lambda_3; its output matches the
 * object behind lambda_2, so edit both together.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.GetCommunityCommentShimmer

internal object ComposableSingletonsCommentBottomSheetScreenKt7 {
  @Composable
  public operator fun invoke(scope: LazyItemScope, index: Int) {
    GetCommunityCommentShimmer()
  }
}
