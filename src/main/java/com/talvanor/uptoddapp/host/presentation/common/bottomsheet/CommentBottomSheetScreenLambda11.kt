/*
 * Draws a white send icon from the zdp_ic_action_send drawable as a no-argument composable lambda;
 * CommentBottomSheetScreenLambda5 draws the identical icon.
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

internal object CommentBottomSheetScreenLambda11 : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * changed = 2 gives 2 and 11 = 2 and may skip; changed = 3 gives 3 and the icon is drawn
     * again.
     */
    public override fun invoke(composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((changed and 11) == 2) && composer.skipping) composer.skipToGroupEnd()
        else {
            if (isTraceInProgress()) traceEventStart(
                -1070655334,
                changed,
                -1,
                "com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ComposableSingletons${'$'}CommentBottomSheetScreenKt.lambda-7.<anonymous> (CommentBottomSheetScreen.kt:467)"
            )
            // painterResource loads the drawable during composition; the white tint replaces its
            // own colors, and "Share Information" is what accessibility services read for it.
            Icon(
                painter = painterResource(R.drawable.zdp_ic_action_send),
                contentDescription = "Share Information",
                tint = Color.White
            )
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
