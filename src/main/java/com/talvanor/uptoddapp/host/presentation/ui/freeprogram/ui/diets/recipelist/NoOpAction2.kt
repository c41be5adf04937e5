/*
 * Supplies a second handler that ignores every invocation.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.recipelist

private fun NoOpAction2(): () -> Unit {
    return { }
}
