/*
 * A shared, stateless callback that does nothing, for places that need a () -> Unit.
 */
package com.talvanor.uptoddapp.host.presentation.ui.playtime

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
