/*
 * A shared zero-argument callback whose invoke does nothing and returns Unit.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

internal object SageScreenNoOpAction1 : Function0<Unit> {
    override fun invoke() = Unit
}
