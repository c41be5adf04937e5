/*
 * Adapts a given callback into a function object; invoking it simply calls that callback.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.diets.common

class NutritionValueBannerClickAction(val onCLick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onCLick()
    }
}
