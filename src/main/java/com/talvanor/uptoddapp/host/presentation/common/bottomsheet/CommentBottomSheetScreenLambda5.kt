/*
 * Draws a white send icon from zdp_ic_action_send as a no-argument composable lambda, with the
 * same icon, tint and description as CommentBottomSheetScreenLambda11.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import com.talvanor.uptoddapp.R

import kotlin.jvm.internal.Lambda

internal object CommentBottomSheetScreenLambda5 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * changed = 2 gives 2 and 11 = 2 and may skip; changed = 8 gives 8 and 11 = 8 and the icon is
     * drawn.
     */
    public override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((changed and 11) == 2) && composer.skipping) composer.skipToGroupEnd()
        else {
            if (isTraceInProgress()) traceEventStart(
                -160493821,
                changed,
                -1,
                "com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ComposableSingletons${'$'}CommentBottomSheetScreenKt.lambda-13.<anonymous> (CommentBottomSheetScreen.kt:828)"
            )
            // painterResource reads the drawable while composing; Color.White tints over its own
            // colors, and "Share Information" is the label accessibility services announce.
            Icon(
                painter = painterResource(R.drawable.zdp_ic_action_send),
                contentDescription = "Share Information",
                tint = Color.White
            )
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
