/*
 * Function object whose invoke does nothing, serving as an empty callback.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common

object DeitsPlanNoOpAction: () -> Unit {
    override fun invoke() {
    }
}
