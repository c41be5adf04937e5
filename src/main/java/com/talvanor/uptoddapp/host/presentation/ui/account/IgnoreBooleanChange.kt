/*
 * Boolean change listener that discards every value and does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

object IgnoreBooleanChange : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
