/*
 * A single shared callback that does nothing when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
