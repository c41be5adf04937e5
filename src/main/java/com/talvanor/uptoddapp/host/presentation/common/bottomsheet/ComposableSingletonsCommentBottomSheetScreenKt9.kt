/*
 * Adds a fixed 150 dp vertical gap as one lazy list item, reached through lambda_5; the height is
 * a constant and does not adapt to screen size.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsCommentBottomSheetScreenKt9 {
  @Composable
  public operator fun invoke(scope: LazyItemScope) {
    Spacer(Modifier.height(150.dp))
  }
}
