/*
 * Fills a () -> Unit slot with an action that does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

/** No-op callback. */
internal object NoOpCallbackC : () -> Unit {
    override fun invoke() {
        Unit
    }
}
