/*
 * A second stateless focus-change callback that also ignores every focus state passed in.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

import androidx.compose.ui.focus.FocusState

object IgnoreFocusChangeSecond : (FocusState) -> Unit {
    override fun invoke(it: FocusState) {}
}
