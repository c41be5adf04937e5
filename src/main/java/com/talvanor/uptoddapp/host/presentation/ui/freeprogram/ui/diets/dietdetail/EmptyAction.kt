/*
 * No-op callback for slots that require a lambda but do nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.dietdetail

internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
