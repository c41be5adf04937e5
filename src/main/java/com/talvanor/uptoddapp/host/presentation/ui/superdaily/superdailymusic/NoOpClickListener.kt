/*
 * A single shared zero-argument callback whose invocation has no effect.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

internal object NoOpClickListener : () -> Unit {
    override fun invoke() {
    }
}
