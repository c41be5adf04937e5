/*
 * Boolean callback that discards its argument and does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailybookcall

object IgnoreBooleanA : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
    }
}
