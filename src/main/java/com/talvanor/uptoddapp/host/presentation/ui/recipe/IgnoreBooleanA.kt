/*
 * A no-op Boolean callback for slots whose checked changes are ignored.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

internal object IgnoreBooleanA : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Leave empty
    }
}
