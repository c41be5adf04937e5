/*
 * String callback that discards each value passed to it and changes no state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

internal class NoOpStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {}
}
