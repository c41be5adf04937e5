/*
 * Boolean-argument callback that ignores its value, for slots that need a handler with no effect.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

internal class NoOpBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
