/*
 * Binds one Suggestion to a click callback so callers receive a parameterless action.
 */
package com.talvanor.uptoddapp.host.presentation.common.compoent

import com.talvanor.uptoddapp.host.domain.model.askquestion.Suggestion

class ClickedWithoutRippleAction(
    private val onClick: (Suggestion) -> Unit,
    private val item: Suggestion
) : () -> Unit {
    override fun invoke() {
        onClick(item)
    }
}
