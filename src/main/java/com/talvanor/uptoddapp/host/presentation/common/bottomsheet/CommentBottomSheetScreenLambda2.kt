/*
 * Shows EmptyBoxScreen with "No Replies Yet" as a single lazy list item, as a composable lambda
 * without an index, kept in one object.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.talvanor.uptoddapp.host.presentation.common.compoent.EmptyBoxScreen

import kotlin.jvm.internal.Lambda

internal object CommentBottomSheetScreenLambda2 : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * changed = 16 gives 16 and 81 = 16 and may skip; changed = 48 also gives 16, while 17 gives
     * 17 and draws.
     */
    public override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((changed and 81) == 16) && composer.skipping) composer.skipToGroupEnd()
        else {
            if (isTraceInProgress()) traceEventStart(
                -1844529697,
                changed,
                -1,
                "com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ComposableSingletons${'$'}CommentBottomSheetScreenKt.lambda-10.<anonymous> (CommentBottomSheetScreen.kt:679)"
            )
            // The message is a fixed literal, so any change to its wording is made here.
            EmptyBoxScreen("No Replies Yet")
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
