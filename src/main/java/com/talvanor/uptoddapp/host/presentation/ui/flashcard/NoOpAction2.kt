/*
 * A second shared no-argument callback that also does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.flashcard

internal object NoOpAction2 : (() -> Unit) {
    override fun invoke() {
    }
}
