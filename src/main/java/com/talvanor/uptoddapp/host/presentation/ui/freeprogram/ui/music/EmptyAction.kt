/*
 * A shared no-argument callback whose invocation does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.music

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
