package com.talvanor.uptoddapp.host.presentation.common.bottomsheet

/**
 * A no-argument callback that performs no action when invoked.
 */
private object EmptyCallbackB : () -> Unit {
    override fun invoke() {}
}
