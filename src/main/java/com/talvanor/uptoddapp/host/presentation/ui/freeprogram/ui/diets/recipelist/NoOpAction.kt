/*
 * Supplies a click handler that does nothing when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

private fun NoOpAction(): () -> Unit {
    return { }
}
