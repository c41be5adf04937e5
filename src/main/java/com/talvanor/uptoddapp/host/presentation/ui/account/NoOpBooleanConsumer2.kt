/*
 * A second Boolean callback that ignores its value and changes no state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

internal class NoOpBooleanConsumer2 : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {}
}
