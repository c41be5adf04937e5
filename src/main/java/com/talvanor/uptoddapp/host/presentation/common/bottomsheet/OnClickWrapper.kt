/*
 * Function object that passes each call on to the wrapped onClick callback.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

private class OnClickWrapper(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}
