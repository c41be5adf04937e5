/*
 * Calls GetCommunityCommentShimmer for each item of a lazy list built from a count; the index is
 * ignored, so every item draws the same.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.talvanor.uptoddapp.host.presentation.ui.community.compoent.GetCommunityCommentShimmer

import kotlin.jvm.internal.Lambda

internal object CommentBottomSheetScreenLambda12 : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * itemScope and index are not read; changed = 128 gives 128 and 641 = 128 and may skip, while
     * changed = 129 gives 129 and draws.
     */
    public override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((changed and 641) == 128) && composer.skipping) composer.skipToGroupEnd()
        else {
            if (isTraceInProgress()) traceEventStart(
                168928716,
                changed,
                -1,
                "com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ComposableSingletons${'$'}CommentBottomSheetScreenKt.lambda-8.<anonymous> (CommentBottomSheetScreen.kt:638)"
            )
            // It takes no arguments, so its look is fixed by that function alone.
            GetCommunityCommentShimmer()
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
