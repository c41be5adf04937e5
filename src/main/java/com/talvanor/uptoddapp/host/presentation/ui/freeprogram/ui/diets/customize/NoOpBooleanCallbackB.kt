/*
 * Another Boolean callback that discards every value passed to it.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

internal object NoOpBooleanCallbackB : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
