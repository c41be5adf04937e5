/*
 * A singleton callback with an empty body; invoking it returns Unit.
 */
package com.talvanor.uptoddapp.host.presentation.ui.memory

internal object EmptyAction3 : () -> Unit {
    override fun invoke() = Unit
}
