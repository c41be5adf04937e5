package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.deliveryDetail

/**
 * Accepts a boolean and ignores it, just as NoOpBooleanA does.
 */
internal object NoOpBooleanB : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {}
}
