/*
 * Draws the "Enter the Reply" prompt as a no-argument composable lambda, with the same TextStyle
 * values CommentBottomSheetScreenLambda10 uses for "Enter the text".
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

import kotlin.jvm.internal.Lambda

internal object CommentBottomSheetScreenLambda4 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * changed = 2 gives 2 and 11 = 2, so the prompt may be skipped; changed = 10 gives 10 and 11 =
     * 10 and redraws it.
     */
    public override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((changed and 11) == 2) && composer.skipping) composer.skipToGroupEnd()
        else {
            // Tracing runs only while a trace is being recorded.
            if (isTraceInProgress()) traceEventStart(
                -798957652,
                changed,
                -1,
                "com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ComposableSingletons${'$'}CommentBottomSheetScreenKt.lambda-12.<anonymous> (CommentBottomSheetScreen.kt:778)"
            )
            // The color is a packed ARGB Long, and TextAlign.Right only moves the words when the
            // text is laid out wider than they need; this TextStyle is built here, so style edits
            // must be repeated in CommentBottomSheetScreenLambda10.
            Text(
                text = "Enter the Reply",
                style = TextStyle(
                    color = Color(4285624689),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    textAlign = TextAlign.Right,
                    fontFamily = mediumDmSans
                )
            )
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
