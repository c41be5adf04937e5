/*
 * A no-op String callback; any value it receives is simply discarded.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

internal object IgnoreStringValue : (String) -> Unit {
    override fun invoke(value: String) {
        // Leave empty
    }
}
