/*
 * A callback that does nothing when invoked, for places that require a parameterless action.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

internal object FilterQuestionBottomSheetEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
