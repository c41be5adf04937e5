/*
 * Shared click callback that performs no action when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

internal object EmptyClick : (() -> Unit) {

    override fun invoke() {
    }
}
