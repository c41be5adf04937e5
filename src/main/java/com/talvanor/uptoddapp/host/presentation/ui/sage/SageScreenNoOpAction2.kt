/*
 * A second shared zero-argument callback that ignores the call and returns Unit.
 */
package com.talvanor.uptoddapp.host.presentation.ui.sage

internal object SageScreenNoOpAction2 : Function0<Unit> {
    override fun invoke() = Unit
}
