/*
 * A shared no-argument callback whose invoke does nothing when called.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

internal object NoOpAction1 : (() -> Unit) {
    override fun invoke() {
    }
}
