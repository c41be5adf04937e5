/*
 * Shows the "No Comments Yet" empty-state box as a single lazy list item, reached through lambda_4
 * without an index.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.talvanor.uptoddapp.host.presentation.common.compoent.EmptyBoxScreen

internal object ComposableSingletonsCommentBottomSheetScreenKt8 {
  @Composable
  public operator fun invoke(scope: LazyItemScope) {
    EmptyBoxScreen("No Comments Yet")
  }
}
