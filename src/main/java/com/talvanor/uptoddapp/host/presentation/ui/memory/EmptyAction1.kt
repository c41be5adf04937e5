/*
 * A singleton callback that does nothing and returns Unit when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

internal object EmptyAction1 : () -> Unit {
    override fun invoke() = Unit
}
