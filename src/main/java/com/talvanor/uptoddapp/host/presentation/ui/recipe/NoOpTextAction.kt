/*
 * Singleton string callback that ignores its argument and does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

object NoOpTextAction : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
