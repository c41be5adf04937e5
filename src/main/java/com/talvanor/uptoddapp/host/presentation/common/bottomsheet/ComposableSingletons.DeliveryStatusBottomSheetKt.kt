/*
 * Keeps three composable lambdas in the nested DeliveryStatusBottomSheetKt object, each wrapped
 * once by composableLambdaInstance and returned as the same instance on every read; lambda_2 takes
 * a RowScope first, so it fits a row-scoped slot.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {

    object DeliveryStatusBottomSheetKt {

        /**
         * The cast works because the object that composableLambdaInstance returns also implements
         * the plain function types; false is passed as the tracked flag.
         */
        internal val lambda_1: (Composer, Int) -> Unit = composableLambdaInstance(
            338542485,

            false,
            DeliveryStatusBottomSheetKt1
        ) as (Composer, Int) -> Unit

        internal val lambda_2: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(
            410374855, false,
            DeliveryStatusBottomSheetKt2
        ) as (RowScope, Composer, Int) -> Unit


        internal val lambda_3: (Composer, Int) -> Unit = composableLambdaInstance(
            -1512085431,

            false,
            DeliveryStatusBottomSheetKt3
        ) as (Composer, Int) -> Unit
    }
}
