/*
 * A callback that does nothing, for places that require an action.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.foodnutration

class NoOpActionSecond : Function0<Unit> {
    override fun invoke() {
        // No operation
    }
}
