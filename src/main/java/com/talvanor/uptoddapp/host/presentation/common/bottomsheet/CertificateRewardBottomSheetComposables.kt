/*
 * Holds two composable lambdas for the certificate reward sheet as single instances, built once
 * when the object is first accessed.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$CertificateRewardBottomSheetKt` {
    internal var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(174794175, false, CertificateRewardBottomSheetLambda1) as Function2<Composer, Int, Unit>

    /**
     * Its key 1106512924 matches the one CertificateRewardBottomSheetLambda2 passes to
     * traceEventStart.
     */
    internal var lambda_2: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1106512924, false, CertificateRewardBottomSheetLambda2) as Function3<RowScope, Composer, Int, Unit>
}
