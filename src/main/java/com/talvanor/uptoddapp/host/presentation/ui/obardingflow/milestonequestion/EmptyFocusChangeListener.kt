/*
 * Supplies a focus-change callback that ignores every focus state it receives.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.milestonequestion

import androidx.compose.ui.focus.FocusState

internal fun EmptyFocusChangeListener(): (FocusState) -> Unit {
    return { it: FocusState -> }
}
