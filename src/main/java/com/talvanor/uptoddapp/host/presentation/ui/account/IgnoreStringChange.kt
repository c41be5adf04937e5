/*
 * String change listener that discards every value and does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.account

object IgnoreStringChange : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
