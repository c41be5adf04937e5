/*
 * Holds thirteen composable lambdas in vals, so every read of a val returns the same instance for
 * the comment bottom sheet to hand to lazy list slots and content parameters. Each lambda does one
 * thing: it forwards to an invoke object. The LazyItemScope forms pass their receiver, and the
 * LazyItemScope.(Int) forms also pass the item index.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Shared, non-capturing composable lambdas used by the comment bottom sheet.
object ComposableSingletonsCommentBottomSheetScreenKt {

  internal val lambda_1: @Composable () -> Unit = { ComposableSingletonsCommentBottomSheetScreenKt1() }

  /**
   * lambda_2 and lambda_3 both route to objects that draw GetCommunityCommentShimmer, so a loading
   * list looks the same whichever one is used.
   */
  internal val lambda_2: @Composable LazyItemScope.(Int) -> Unit = { ComposableSingletonsCommentBottomSheetScreenKt6(this, it) }

  internal val lambda_3: @Composable LazyItemScope.(Int) -> Unit = { ComposableSingletonsCommentBottomSheetScreenKt7(this, it) }

  /**
   * lambda_4 shows the "No Comments Yet" box and lambda_5 a 150 dp spacer; both take a scope but
   * no index, which fits single-item slots.
   */
  internal val lambda_4: @Composable LazyItemScope.() -> Unit = { ComposableSingletonsCommentBottomSheetScreenKt8(this) }

  internal val lambda_5: @Composable LazyItemScope.() -> Unit = { ComposableSingletonsCommentBottomSheetScreenKt9(this) }

  internal val lambda_6: @Composable () -> Unit = { ComposableSingletonsCommentBottomSheetScreenKt10() }

  internal val lambda_7: @Composable () -> Unit = { ComposableSingletonsCommentBottomSheetScreenKt11() }

  internal val lambda_8: @Composable LazyItemScope.(Int) -> Unit = { ComposableSingletonsCommentBottomSheetScreenKt12(this, it) }

  internal val lambda_9: @Composable LazyItemScope.(Int) -> Unit = { ComposableSingletonsCommentBottomSheetScreenKt13(this, it) }

  internal val lambda_10: @Composable LazyItemScope.() -> Unit = { ComposableSingletonsCommentBottomSheetScreenKt2(this) }

  internal val lambda_11: @Composable LazyItemScope.() -> Unit = { ComposableSingletonsCommentBottomSheetScreenKt3(this) }

  internal val lambda_12: @Composable () -> Unit = { ComposableSingletonsCommentBottomSheetScreenKt4() }

  internal val lambda_13: @Composable () -> Unit = { ComposableSingletonsCommentBottomSheetScreenKt5() }
}
