package com.talvanor.uptoddapp.host.presentation.ui.account

// Text change callback that ignores the new value.
internal object IgnoreStringChange : Function1<String, Unit> {
    /**
     * Used where a text field needs a change callback but its value must stay fixed.
     */
    override fun invoke(it: String) = Unit
}
