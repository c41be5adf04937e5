/*
 * Stateless focus-change callback that discards every focus state it receives.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import androidx.compose.ui.focus.FocusState

object IgnoreFocusChange : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {}
}
