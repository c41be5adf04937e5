/*
 * Another no-op Boolean callback; each checked value passed in is dropped.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

internal object IgnoreBooleanB : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Leave empty
    }
}
