/*
 * Another String callback that discards its argument, so calling it changes nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.customize

internal object NoOpStringCallbackB : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
