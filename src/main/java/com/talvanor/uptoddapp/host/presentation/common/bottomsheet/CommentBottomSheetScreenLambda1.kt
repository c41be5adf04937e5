/*
 * Draws the library's default drag handle for the comment bottom sheet, as a no-argument
 * composable lambda kept in one object.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import kotlin.jvm.internal.Lambda

internal object CommentBottomSheetScreenLambda1 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * changed = 2 gives 2 and 11 = 2, so the handle may be skipped; changed = 3 gives 3 and it is
     * drawn.
     */
    public override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((changed and 11) == 2) && composer.skipping) composer.skipToGroupEnd()
        else {
            if (isTraceInProgress()) traceEventStart(
                1134844116,
                changed,
                -1,
                "com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ComposableSingletons${'$'}CommentBottomSheetScreenKt.lambda-1.<anonymous> (CommentBottomSheetScreen.kt:148)"
            )
            // No arguments are passed, so size, shape and color all come from the parameter
            // defaults of DragHandle.
            BottomSheetDefaults.DragHandle()
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
