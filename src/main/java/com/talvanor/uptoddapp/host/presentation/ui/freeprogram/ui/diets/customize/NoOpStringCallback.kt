/*
 * String callback that ignores its argument and has no effect.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
