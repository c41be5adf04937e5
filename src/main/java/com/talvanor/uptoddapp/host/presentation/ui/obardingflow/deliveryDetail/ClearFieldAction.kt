/*
 * Callable that clears a text value by passing an empty string, then reports focus as lost.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

internal class ClearFieldAction(
    private val onNameTextFocusChanged: (String) -> Unit,
    private val onFieldFocusChanged: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        onNameTextFocusChanged("")
        onFieldFocusChanged(false)
    }

}
