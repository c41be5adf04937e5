/*
 * A shared no-argument callback whose invoke does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.storiebuilder

internal object EmptyAction : Function0<Unit> {
    override fun invoke() {
    }
}
