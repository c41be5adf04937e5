/*
 * String callback that ignores its input and changes no state.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailybookcall

object IgnoreString : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
