/*
 * Draws GetCommunityCommentShimmer for each index of a counted lazy list, ignoring the index;
 * CommentBottomSheetScreenLambda12 has the same body under another key.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.GetCommunityCommentShimmer

import kotlin.jvm.internal.Lambda

internal object CommentBottomSheetScreenLambda13 : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * Only changed and composer.skipping matter here: changed = 640 gives 640 and 641 = 640, not
     * 128, so it draws; changed = 128 may skip.
     */
    public override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((changed and 641) == 128) && composer.skipping) composer.skipToGroupEnd()
        else {
            if (isTraceInProgress()) traceEventStart(
                -2147312267,
                changed,
                -1,
                "com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ComposableSingletons${'$'}CommentBottomSheetScreenKt.lambda-9.<anonymous> (CommentBottomSheetScreen.kt:667)"
            )
            // One call per item index, with nothing passed in.
            GetCommunityCommentShimmer()
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
