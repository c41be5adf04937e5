/*
 * Singleton no-argument callback that does nothing, for parameters that need an action where none
 * applies.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
