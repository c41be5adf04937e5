/*
 * Adds a 150.dp tall empty Spacer as a lazy list item, leaving blank room at that point of the
 * list.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kotlin.jvm.internal.Lambda

internal object CommentBottomSheetScreenLambda3 : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * itemScope is unused; changed = 16 gives 16 and 81 = 16 and may skip, while changed = 80
     * gives 80 and 81 = 80 and lays out again.
     */
    public override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((changed and 81) == 16) && composer.skipping) composer.skipToGroupEnd()
        else {
            if (isTraceInProgress()) traceEventStart(
                587931467,
                changed,
                -1,
                "com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ComposableSingletons${'$'}CommentBottomSheetScreenKt.lambda-11.<anonymous> (CommentBottomSheetScreen.kt:688)"
            )
            // Only the height is set, and the 150.dp is fixed rather than following screen size.
            Spacer(modifier = Modifier.height(150.dp))
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
