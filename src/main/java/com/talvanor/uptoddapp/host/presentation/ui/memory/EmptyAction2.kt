/*
 * A singleton no-argument callback whose invoke does nothing and returns Unit.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

internal object EmptyAction2 : () -> Unit {
    override fun invoke() = Unit
}
