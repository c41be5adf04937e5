/*
 * Draws the "View Certificate" label in a row, styled with mediumDmSans and blueButtonColor; the
 * single object is wrapped as lambda_2 in the certificate reward singletons holder.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.talvanor.uptoddapp.host.presentation.theme.blueButtonColor
import com.talvanor.uptoddapp.host.presentation.theme.mediumDmSans

import kotlin.jvm.internal.Lambda

internal object CertificateRewardBottomSheetLambda2 : Lambda<Unit>(3), Function3<RowScope, Composer, Int, Unit> {
    /**
     * rowScope is never read, so only changed and composer.skipping decide; changed = 16 gives 16
     * and 81 = 16 and may skip, while changed = 17 gives 17 and draws.
     */
    public override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if (((changed and 81) == 16) && composer.skipping) composer.skipToGroupEnd()
        else {
            // A trace section opens only while a trace is being recorded, using the same key as
            // lambda_2.
            if (isTraceInProgress()) traceEventStart(
                1106512924,
                changed,
                -1,
                "com.talvanor.uptoddapp.host.presentation.common.bottomsheet.ComposableSingletons${'$'}CertificateRewardBottomSheetKt.lambda-2.<anonymous> (CertificateRewardBottomSheet.kt:120)"
            )
            // Padding adds 12.dp on the left and right only; FontWeight(500) is the medium weight,
            // set next to the mediumDmSans family.
            Text(
                modifier = Modifier.padding(horizontal = 12.dp),
                text = "View Certificate",
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight(500),
                    fontFamily = mediumDmSans,
                    color = blueButtonColor
                )
            )
            // Closes the section opened above, under the same check.
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
