/*
 * Undoes a lifecycle observer registration when a Compose DisposableEffect is disposed, by
 * removing the observer from the owner's lifecycle; it must be the same instance that was added.
 */
package com.talvanor.uptoddapp.host.presentation.ui.music

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class LifecycleObserverDisposable(
    private val lifeCycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) :
    DisposableEffectResult {
    override fun dispose() {
        lifeCycleOwner.lifecycle.removeObserver(observer)
    }
}
