/*
 * Boolean callback that ignores its argument and has no effect.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
