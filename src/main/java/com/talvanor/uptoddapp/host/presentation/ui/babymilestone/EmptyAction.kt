/*
 * Shared no-argument callback that does nothing, for places that require an action but need no
 * effect.
 */
package com.talvanor.uptoddapp.host.presentation.ui.babymilestone

object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
