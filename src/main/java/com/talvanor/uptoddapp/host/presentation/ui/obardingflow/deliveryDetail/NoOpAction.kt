/*
 * Does nothing when called, for places that need a no-argument callback.
 */
package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

internal object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
