/*
 * Callback taking a string that deliberately does nothing with it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

internal object NoOpStringAction : (String) -> Unit {
    override fun invoke(videoUrl: String) {
        // Intentionally does nothing.
    }
}
