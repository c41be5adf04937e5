/*
 * Click handler singleton that does nothing, for slots needing a callback.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.everydaydietmeal

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
