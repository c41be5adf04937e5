/*
 * Holds ready-made composable lambdas for the badge dialog: two that draw nothing and one that
 * shows EarnBadgeDialogScreen with no-op callbacks.
 */
package com.talvanor.uptoddapp.host.presentation.common.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsEarnBadgeDialogScreenKt {

    internal val lambda_1: @Composable () -> Unit = @Composable {
    }

    /**
     * Its RowScope receiver lets it fill row content slots.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = @Composable {
    }

    // Preview of the badge dialog in its shown state
    internal val lambda_3: @Composable () -> Unit = @Composable {
        EarnBadgeDialogScreen(true, {}, {}, {})
    }
}
