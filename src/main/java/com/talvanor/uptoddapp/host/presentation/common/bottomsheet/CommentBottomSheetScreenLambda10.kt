/*
 * Draws the "Enter the text" prompt for the comment sheet as a no-argument composable lambda;
 * CommentBottomSheetScreenLambda4 draws "Enter the Reply" with the same style.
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

internal object CommentBottomSheetScreenLambda10 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * changed = 2 gives 2 and 11 = 2, so the prompt may be skipped when the composer allows;
     * changed = 3 gives 3 and redraws it.
     */
    public override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((changed and 11) == 2) && composer.skipping) composer.skipToGroupEnd()
        else {
            // Tracing runs only while a trace is being recorded.
            if (isTraceInProgress()) traceEventStart(
                -293666941,
                changed,
                -1,
                "com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ComposableSingletons${'$'}CommentBottomSheetScreenKt.lambda-6.<anonymous> (CommentBottomSheetScreen.kt:419)"
            )
            // The color is a packed ARGB Long; TextAlign.Right moves the words to the right edge
            // only when the text is laid out wider than they need. Each of the two prompt lambdas
            // builds its own TextStyle, so style edits must be repeated in
            // CommentBottomSheetScreenLambda4.
            Text(
                text = "Enter the text",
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
