/*
 * A shared singleton click handler that does nothing, used where a no-argument action is required.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

object NoOpClickAction : () -> Unit {
    override fun invoke() = Unit
}
