package com.talvanor.uptoddapp.host.presentation.ui.sage

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Disposable that removes a lifecycle observer when no longer needed. */
class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
    /**
     * Returned from a DisposableEffect, so the observer is removed when the effect leaves
     * composition or its keys change.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
