/*
 * Function object that passes each call on to the wrapped onClick2 callback.
 */
package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

private class OnClick2Wrapper(
    private val onClick2: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick2.invoke()
    }
}
