/*
 * Draws the logout entry of a dropdown menu as a callable composable object. invoke shows a
 * DropdownMenuItem labelled by DeliveryLogoutLabel. A click runs LogoutAction with this object's
 * view model, context and showMenu state. The drawing is wrapped in trace events that are emitted
 * only while tracing is active.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.talvanor.uptoddapp.host.presentation.ui.account.viewmodel.AccountViewModel

internal class LogoutMenuItem(
    val accountViewModel: AccountViewModel,
    val context: Context,
    val showMenu: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope, composer: Composer = currentComposer, changed: Int = 0) {
        // Skip recomposition when nothing changed
        if (changed and 0x51 != 0x10 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1813247685,
                    changed,
                    -1,
                    "com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail.DeliveryDetailScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DeliveryDetailScreen.kt:463)"
                )
            }
            // A new LogoutAction is built each time this body runs, so a click uses this object's
            // current view model, context and menu state.
            DropdownMenuItem(
                text = { DeliveryLogoutLabel() },
                onClick = LogoutAction(accountViewModel, context, showMenu)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Reached only when the masked changed value equals 0x10 and the composer is skipping.
            // With the default changed of 0, the masked value is 0, not 0x10, so the body runs
            // instead.
            composer.skipToGroupEnd()
        }
    }
}
